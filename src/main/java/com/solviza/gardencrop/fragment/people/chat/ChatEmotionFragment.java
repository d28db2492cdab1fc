/*
 * Fragment whose only behaviour is reporting a layout id of zero.
 */
package com.solviza.gardencrop.fragment.people.chat;

import com.solviza.base.fragment.BaseFragment;

public class ChatEmotionFragment extends BaseFragment {

    @Override
    public int getViewId() {
        return 0;
    }

}
