/*
 * Form for writing a service comment: after loading it hides the service source block, and
 * getServeComment copies the three ratings and the trimmed comment text into a ServeComment held
 * by the fragment.
 */
package com.solviza.gardencrop.fragment.serve.detail;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;

import com.solviza.base.fragment.BaseFragment;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.bean.ServeComment;

public class ServeCommentDetailAddFragment extends BaseFragment {


    @Bind(R.id.tv_farm)
    TextView tvFarm;
    @Bind(R.id.tv_server)
    TextView tvServer;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.rbar_attitude)
    RatingBar rbarAttitude;
    @Bind(R.id.rbar_profession)
    RatingBar rbarProfession;
    @Bind(R.id.rbar_effect)
    RatingBar rbarEffect;
    @Bind(R.id.et_comment)
    EditText etComment;
    @Bind(R.id.ll_serve_source)
    LinearLayout ll_serve_source;
    /**
     * One instance is reused by every getServeComment call, so repeated calls overwrite the same
     * object and keep any other fields set on it.
     */
    ServeComment serveComment = new ServeComment();

    @Override
    public int getViewId() {
        return R.layout.serve_comment_detail_item;
    }


    @Override
    protected void onLoaded() {
        super.onLoaded();
        ll_serve_source.setVisibility(View.GONE);
    }

    public ServeComment getServeComment(){
        serveComment.serviceAttitude = rbarAttitude.getRating();
        serveComment.professionalAbility = rbarProfession.getRating();
        serveComment.serviceEffect = rbarEffect.getRating();
        // Because of the trim, text made only of spaces becomes an empty string.
        serveComment.commentContent = etComment.getText().toString().trim();
        return serveComment;
    }
}
