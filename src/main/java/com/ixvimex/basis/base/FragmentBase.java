/*
 * Base fragment that inflates the layout named by getViewId once per instance and returns that
 * same view on every later onCreateView call. Before the container's first draw it calls onLoaded
 * once, a hook subclasses override for work that needs the laid-out view. findViewById, toast and
 * getIntent are shortcuts that depend on the cached view, the fragment's context and the host
 * activity.
 */
package com.ixvimex.basis.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import org.androidannotations.annotations.EFragment;

@EFragment
public abstract  class FragmentBase extends Fragment {

    /**
     * Set on the first pre-draw so onLoaded cannot run a second time.
     */
    protected boolean isIntialized=false;
    protected View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (this.view == null) {
            this.view=inflater.inflate(getViewId(), null);
            try {
                ViewTreeObserver vx = container.getViewTreeObserver();
                vx.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // The listener removes itself, and the flag limits onLoaded to the first
                        // pre-draw for this instance.
                        container.getViewTreeObserver().removeOnPreDrawListener(this);
                        if(!isIntialized) {
                            isIntialized=true;
                            onLoaded();
                        }
                        return true;
                    }
                });
            } catch (Exception e) {
                // A null container makes the observer lookup throw; the exception is printed here
                // and onLoaded is never scheduled.
                e.printStackTrace();
            }
            return view;
        } else {
            return this.view;
        }
    }
    protected void onLoaded(){

    };

    public abstract int getViewId();

    public View findViewById(int id) {
        return view.findViewById(id);
    }
    public void toast(String message){
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }
    public Intent getIntent(){
        if(getActivity()!=null)
            return getActivity().getIntent();
        return null;
    }
}
