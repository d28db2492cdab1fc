/*
 * Form that rates a service on attitude, professional ability and effect, plus a text comment, all
 * backed by one ServeComment. fillCommentData loads a bean into the widgets, and getServeComment
 * reads the widgets back into that same object. init binds the widgets and hides the serve-source
 * row, and both other methods need it to have run.
 */
package com.solviza.gardencrop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.solviza.base.view.ViewBase;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.ServeComment;

public class ServeCommentView extends ViewBase {

    private RatingBar rbarAttitude;
    private RatingBar rbarProfession;
    private RatingBar rbarEffect;


    private EditText etComment;

    /**
     * Starts as an empty bean so getServeComment works without a prior fill; fillCommentData
     * replaces it with the caller's object.
     */
    ServeComment serveComment = new ServeComment();

    private LinearLayout ll_serve_source;


    public ServeCommentView(Context context) {
        super(context);
    }

    public ServeCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getViewId() {
        return R.layout.serve_comment_detail_item;
    }

    @Override
    public void init() {
        rbarAttitude = (RatingBar) findViewById(R.id.rbar_attitude);
        rbarProfession = (RatingBar) findViewById(R.id.rbar_profession);
        rbarEffect = (RatingBar) findViewById(R.id.rbar_effect);

        etComment = (EditText) findViewById(R.id.et_comment);
        ll_serve_source = (LinearLayout) findViewById(R.id.ll_serve_source);
        ll_serve_source.setVisibility(GONE);
    }

    public void fillCommentData(ServeComment bean) {
        serveComment = bean;
        rbarAttitude.setRating(serveComment.serviceAttitude);
        rbarProfession.setRating(serveComment.professionalAbility);
        rbarEffect.setRating(serveComment.serviceEffect);
        etComment.setText(serveComment.commentContent);
        // Places the cursor after the last character of the loaded comment.
        etComment.setSelection(serveComment.commentContent.length());
    }

    public ServeComment getServeComment() {
        // Writes into the object last passed to fillCommentData, so the caller's bean changes in
        // place and the same reference is returned.
        serveComment.serviceAttitude = rbarAttitude.getRating();
        serveComment.professionalAbility = rbarProfession.getRating();
        serveComment.serviceEffect = rbarEffect.getRating();
        // Leading and trailing whitespace is dropped, so all-blank input becomes an empty string.
        serveComment.commentContent = etComment.getText().toString().trim();
        return serveComment;
    }
}
