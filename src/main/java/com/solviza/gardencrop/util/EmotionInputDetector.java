/*
 * Controls a chat input bar, set up by with(), the three bind methods and build(). Typing switches
 * between the add button and the send button. Send posts the text as a SendLetterEvent and clears
 * the field. Add opens a single-item media picker, and a finished upload posts the media URL as
 * another SendLetterEvent. All binds and build() must finish before the user acts, because the
 * listeners use mAddButton, mSendButton and uploadImageService directly.
 */
package com.solviza.gardencrop.util;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.solviza.gardencrop.event.SendLetterEvent;
import com.solviza.gardencrop.service.UploadImageService;
import com.solviza.media.Phoenix.MediaBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EmotionInputDetector implements UploadImageService.UploadListener {

    private FragmentManager fragmentManager;
    private Activity       activity;
    private View           mSendButton;
    private View           mAddButton;
    private EditText       mEditText;

    private UploadImageService uploadImageService;

    private EmotionInputDetector() {
    }

    public static EmotionInputDetector with(Activity activity, FragmentManager fm) {
        EmotionInputDetector emotionInputDetector = new EmotionInputDetector();
        emotionInputDetector.activity = activity;
        emotionInputDetector.fragmentManager = fm;
        return emotionInputDetector;
    }

    public EmotionInputDetector bindToEditText(EditText editText) {
        mEditText = editText;
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text shows send and hides add; empty text does the reverse.
                if (s.length() > 0) {
                    mAddButton.setVisibility(View.GONE);
                    mSendButton.setVisibility(View.VISIBLE);
                } else {
                    mAddButton.setVisibility(View.VISIBLE);
                    mSendButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return this;
    }

    public EmotionInputDetector bindToSendButton(View sendButton) {
        mSendButton = sendButton;
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAddButton.setVisibility(View.VISIBLE);
                mSendButton.setVisibility(View.GONE);
                // Typed text is posted with type "0". The setText("") below fires onTextChanged
                // with length 0, which shows add and hides send again.
                EventBus.getDefault().post(new SendLetterEvent(mEditText.getText().toString(), "0"));
                mEditText.setText("");
            }
        });
        return this;
    }

    public EmotionInputDetector bindToAddButton(View addButton) {
        mAddButton = addButton;
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is set to single selection with a send label before it opens.
                uploadImageService.setOneMode();
                uploadImageService.setSaveTxt("发送");
                uploadImageService.showMediaDialog();
            }
        });
        return this;
    }

    public EmotionInputDetector build() {
        // Needs the activity and fragment manager from with(), and passes this object in as the
        // upload listener.
        uploadImageService = new UploadImageService(activity, fragmentManager, this);
        return this;
    }

    @Override
    public void onUploadSuccess(List<MediaBean> medias) {
        // Only the first media item is used. A urlType of "0" is posted as type "1" and any other
        // value as "2", which keeps media apart from text type "0".
        MediaBean mediaBean = medias.get(0);
        if (mediaBean != null) {
            EventBus.getDefault().post(new SendLetterEvent(mediaBean.getUrl(), mediaBean.getUrlType().equals("0") ? 1 + "" : 2 + ""));
        }
    }
}
