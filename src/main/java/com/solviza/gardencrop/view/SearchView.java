/*
 * Wraps the layout from getViewId. init finds the edit field and the search icon and forwards each
 * finished edit to the listener as onTextChanged. The keyboard's search action, the Enter key or a
 * tap on the icon go through search, which hides the soft keyboard and passes the current text to
 * onSearch.
 */
package com.solviza.gardencrop.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.solviza.base.view.ViewBase;
import com.solviza.gardencrop.R;

import org.androidannotations.annotations.EViewGroup;

/**
 * Search box: every edit reports onTextChanged, the keyboard's search key or the search icon
 * reports onSearch with the current text.
 */
@EViewGroup
public class SearchView extends ViewBase {

    private EditText et_search;
    private OnSearchListener onSearchListener;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchView(Context context) {
        super(context);
    }

    @Override
    public int getViewId() {
        return R.layout.view_search;
    }

    @Override
    public void init() {
        // No field initializers: init runs inside the super constructor.
        et_search = (EditText) findViewById(R.id.et_search);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // No listener is held until setOnSearchListener runs, so earlier edits, including
                // text set in code, are not reported.
                if (onSearchListener != null) {
                    onSearchListener.onTextChanged(s.toString());
                }
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Besides the search action, a hardware Enter counts only on key-down, so one
                // press does not search twice, once for down and once for up.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    search();
                    // Returning true consumes the action, so the default editor handling does not
                    // run.
                    return true;
                }
                return false;
            }
        });
        findViewById(R.id.iv_search).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
    }

    private void search() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The keyboard is hidden before the listener runs, using the field's window token.
            imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
        }
        if (onSearchListener != null) {
            // The text is passed as typed, neither trimmed nor checked for empty.
            onSearchListener.onSearch(et_search.getText().toString());
        }
    }

    public void setHint(String hint) {
        // Usable only after init has set et_search.
        et_search.setHint(hint);
    }

    /**
     * Gives direct access to the field, for example to set text or request focus.
     */
    public EditText getSearchEditText() {
        return et_search;
    }

    public void setOnSearchListener(OnSearchListener onSearchListener) {
        this.onSearchListener = onSearchListener;
    }

    public interface OnSearchListener {
        void onTextChanged(String text);

        void onSearch(String text);
    }
}
