/*
 * Shows the fields of one land record in seven text views that init looks up once, right after the
 * superclass constructor in each constructor. Callers fill them all at once through setContent, or
 * five of them one at a time through the single-field setters. The part and phenological views can
 * only be set through setContent.
 */
package com.solviza.gardencrop.view.grow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.solviza.base.view.ViewBase;
import com.solviza.gardencrop.R;

public class LandRecordDetailView extends ViewBase {
    private TextView tv_farm_name;
    private TextView tv_choice_crop;
    private TextView tv_choice_land;
    private TextView tv_note_time;
    private TextView tv_note_people;
    private TextView tv_choice_part;
    private TextView tv_phenological;

    /**
     * Each constructor calls init right after super. findViewById finds the text views only if
     * they are already in this view's hierarchy when the superclass constructor returns.
     */
    public LandRecordDetailView(Context context, AttributeSet attrs)
    {
        super(context,attrs);
        init();
    }
    public LandRecordDetailView(Context context)
    {
        super(context);
        init();
    }

    @Override
    public int getViewId() {
        return R.layout.view_land_record_detail;
    }

    @Override
    public void init() {
        tv_farm_name = (TextView) findViewById(R.id.tv_farm_name);
        tv_choice_crop = (TextView) findViewById(R.id.tv_choice_crop);
        tv_choice_land = (TextView) findViewById(R.id.tv_choice_land);
        tv_note_time = (TextView) findViewById(R.id.tv_note_time);
        tv_note_people = (TextView) findViewById(R.id.tv_note_people);
        tv_choice_part = (TextView) findViewById(R.id.tv_choice_part);
        tv_phenological = (TextView) findViewById(R.id.tv_phenological);
    }
    /**
     * Writes the seven values in parameter order to their views, and partName goes to
     * tv_choice_part. Nothing is checked or formatted, so callers pass text that is ready to
     * display.
     */
    public void setContent(String farmName,String choiceCrop,String choiceLand,String noteTime,String notePeople,String partName,String phenological){
        tv_farm_name.setText(farmName);
        tv_choice_crop.setText(choiceCrop);
        tv_choice_land.setText(choiceLand);
        tv_note_time.setText(noteTime);
        tv_note_people.setText(notePeople);
        tv_choice_part.setText(partName);
        tv_phenological.setText(phenological);
    }
    /**
     * Each single-field setter replaces one view's text and leaves the rest as they are, so it can
     * follow a setContent call to update just one value.
     */
    public void setFarmName(String FarmName){
        tv_farm_name.setText(FarmName);
    }
    public void setChoiceCrop(String ChoiceCrop){
        tv_choice_crop.setText(ChoiceCrop);
    }
    public void setChoiceLand(String ChoiceLand){
        tv_choice_land.setText(ChoiceLand);
    }
    public void setNoteTime(String NoteTime){
        tv_note_time.setText(NoteTime);
    }
    public void setNotePeople(String NotePeople){
        tv_note_people.setText(NotePeople);
    }
}
