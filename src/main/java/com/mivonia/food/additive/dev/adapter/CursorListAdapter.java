/*
 * Turns each row of a database cursor into a list row and attaches an explanation dialog to each
 * of its icons. newView inflates the list_of_e row layout, and bindView fills it from the cursor's
 * current position. bindView first sets the kod and name text. It then picks one drawable for each
 * of six ImageViews: five from the integer columns skodlivost, vegetarian, alergie, deti and gmo,
 * and the sixth from twenty-five true/false text columns. Each icon gets a click listener that
 * builds a Dialog when tapped: a title, a legend of icon-and-text rows separated by spacers, and a
 * Close button that dismisses it. Those listeners capture values read during the bind, so they are
 * attached again on every bind to match the row that a recycled view now shows.
 */
package com.mivonia.food.additive.dev.adapter;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivonia.food.additive.google.R;

/**
 * CursorAdapter steps the cursor to each visible position. It calls newView only when the list has
 * no recycled row to reuse, and then calls bindView for every row it shows. This class overrides
 * just those two hooks plus the constructor and keeps no fields of its own.
 */
public class CursorListAdapter extends CursorAdapter {

    /**
     * A null cursor makes the adapter report no rows until another cursor is swapped in. A
     * non-null cursor must contain an _id column, because CursorAdapter looks it up with
     * getColumnIndexOrThrow when it starts and uses it for row ids.
     */
    public CursorListAdapter(Context context, Cursor cursor) {
        super(context, cursor);
    }

    // The newView method is used to inflate a new view and return it,
    // you don't bind any data to the view at this point.
    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Passing the parent with attachToRoot false lets the row root's layout_ attributes be
        // resolved against the list's LayoutParams. The view is left unattached because the list
        // adds the returned view itself, and an AdapterView refuses direct addView calls.
        return LayoutInflater.from(context).inflate(R.layout.list_of_e, parent, false);
    }

    // The bindView method is used to bind all data to a given view
    // such as setting the text on a TextView.
    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // Find fields to populate in inflated template
        TextView tv1 = view.findViewById(R.id.tv1);
        TextView tv2 = view.findViewById(R.id.tv2);
        // Extract properties from cursor
        String kod = cursor.getString(cursor.getColumnIndexOrThrow("kod"));
        // getColumnIndexOrThrow raises IllegalArgumentException when a column is missing from the
        // cursor. Every column read in bindView, including all twenty-five type columns further
        // down, must therefore be in the query's projection, or binding any row fails.
        String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
        // Populate fields with extracted properties
        tv1.setText(kod);
        // Both texts are overwritten on every bind, so a row view reused from another position
        // never keeps the earlier code or name.
        tv2.setText(name);

        // Row views are recycled, so every icon below is set again on each bind. A skodlivost value
        // with no matching branch sets nothing; the other icons are cleared for values without an
        // image, so they never keep an earlier row's image.
        ImageView iv1 = view.findViewById(R.id.iv1);
        int skodlivost = cursor.getInt(cursor.getColumnIndexOrThrow("skodlivost"));
        // Each level loads the drawable with the same number; for example, 2 loads
        // pic_skodlivost_2. Adding a level means adding both a branch here and a legend row in the
        // dialog below, or the icon and its explanation stop matching.
        if (skodlivost==0)
            iv1.setImageDrawable(context.getResources().getDrawable(R.drawable.pic_skodlivost_0));
        else if (skodlivost==1)
            iv1.setImageDrawable(context.getResources().getDrawable(R.drawable.pic_skodlivost_1));
        else if (skodlivost==2)
            iv1.setImageDrawable(context.getResources().getDrawable(R.drawable.pic_skodlivost_2));
        else if (skodlivost==3)
            iv1.setImageDrawable(context.getResources().getDrawable(R.drawable.pic_skodlivost_3));
        else if (skodlivost==4)
            iv1.setImageDrawable(context.getResources().getDrawable(R.drawable.pic_skodlivost_4));
        else if (skodlivost==5)
            iv1.setImageDrawable(context.getResources().getDrawable(R.drawable.pic_skodlivost_5));
        // A fresh listener replaces the previous one on every bind. The dialog it builds is the
        // same six-level legend for any row, so only the icon chosen above depends on the row's
        // data.
        iv1.setOnClickListener(new View.OnClickListener() {
            // All the inflation below runs inside onClick on the main thread when the icon is
            // tapped, not while the list scrolls and binds rows.
            @Override
            public void onClick(View v) {
                // The Dialog uses the context handed to bindView, which CursorAdapter takes from
                // its constructor. It needs a window token, such as an Activity's. An application
                // context fails when show() is called.
                final Dialog dialog = new Dialog(context);
                // requestWindowFeature must run before setContentView, because the window rejects
                // feature requests once content has been added. Swapping these two lines throws at
                // runtime.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // With cancelable set to false, neither the back key nor a tap outside closes the
                // dialog. The Close button wired further down is the way out this code provides.
                dialog.setCancelable(false);
                // _parent_linear must contain a view with id viewGroupTop. Otherwise the lookups
                // below return null, and the first addView throws a NullPointerException.
                dialog.setContentView(R.layout._parent_linear);
                // The dialog can be shown before it is filled because the parts below are added to
                // its live view hierarchy, which lays itself out again as children arrive.
                dialog.show();
                // findViewById on the dialog searches its content view, which exists only after
                // setContentView has run above.
                ViewGroup viewGroupTop = dialog.findViewById(R.id.viewGroupTop);
                ViewGroup viewGroupMiddle = dialog.findViewById(R.id.viewGroupTop);
                //Dialog PART 1 title
                final View dialogviewTitle = LayoutInflater.from(context).inflate(R.layout._dialog_part_title, null);
                // Every part is inflated with a null root, so its own layout_ attributes are not
                // turned into LayoutParams. addView gives it the container's default params
                // instead.
                viewGroupTop.addView(dialogviewTitle);
                ((TextView) dialogviewTitle.findViewById(R.id.tv)).setText(context.getResources().getString(R.string.LocalDialogSkodlivost));
                //Dialog PART 2 message
                // Children are appended in call order, and that order is the on-screen order.
                // _spacer_20 goes before the first legend entry and after the last one, and
                // _spacer_02 goes only between entries.
                viewGroupMiddle.addView(LayoutInflater.from(context).inflate(R.layout._spacer_20, null));
                // Each legend row needs its own inflation because one View instance cannot have
                // two parents. Every row is filled through the iv and tv children that the legend
                // layout defines.
                View localLegend0 = LayoutInflater.from(context).inflate(R.layout.legend, null);
                // The row is attached before its image and text are set. That order is harmless,
                // because setting them afterwards still updates the attached view.
                viewGroupMiddle.addView(localLegend0);
                ((ImageView) localLegend0.findViewById(R.id.iv)).setImageDrawable(context.getResources().getDrawable(R.drawable.pic_skodlivost_0));
                ((TextView) localLegend0.findViewById(R.id.tv)).setText(context.getResources().getString(R.string.LocalDialogSkodlivost0));
                viewGroupMiddle.addView(LayoutInflater.from(context).inflate(R.layout._spacer_02, null));
                View localLegend1 = LayoutInflater.from(context).inflate(R.layout.legend, null);
                viewGroupMiddle.addView(localLegend1);
                ((ImageView) localLegend1.findViewById(R.id.iv)).setImageDrawable(context.getResources().getDrawable(R.drawable.pic_skodlivost_1));
                ((TextView) localLegend1.findViewById(R.id.tv)).setText(context.getResources().getString(R.string.LocalDialogSkodlivost1));
                viewGroupMiddle.addView(LayoutInflater.from(context).inflate(R.layout._spacer_02, null));
                View localLegend2 = LayoutInflater.from(context).inflate(R.layout.legend, null);
                viewGroupMiddle.addView(localLegend2);
                ((ImageView) localLegend2.findViewById(R.id.iv)).setImageDrawable(context.getResources().getDrawable(R.drawable.pic_skodlivost_2));
                ((TextView) localLegend2.findViewById(R.id.tv)).setText(context.getResources().getString(R.string.LocalDialogSkodlivost2));
                viewGroupMiddle.addView(LayoutInflater.from(context).inflate(R.layout._spacer_02, null));
                View localLegend3 = LayoutInflater.from(context).inflate(R.layout.legend, null);
                viewGroupMiddle.addView(localLegend3);
                ((ImageView) localLegend3.findViewById(R.id.iv)).setImageDrawable(context.getResources().getDrawable(R.drawable.pic_skodlivost_3));
                ((TextView) localLegend3.findViewById(R.id.tv)).setText(context.getResources().getString(R.string.LocalDialogSkodlivost3));
                viewGroupMiddle.addView(LayoutInflater.from(context).inflate(R.layout._spacer_02, null));
                View localLegend4 = LayoutInflater.from(context).inflate(R.layout.legend, null);
                viewGroupMiddle.addView(localLegend4);
                ((ImageView) localLegend4.findViewById(R.id.iv)).setImageDrawable(context.getResources().getDrawable(R.drawable.pic_skodlivost_4));
                ((TextView) localLegend4.findViewById(R.id.tv)).setText(context.getResources().getString(R.string.LocalDialogSkodlivost4));
                viewGroupMiddle.addView(LayoutInflater.from(context).inflate(R.layout._spacer_02, null));
                View localLegend5 = LayoutInflater.from(context).inflate(R.layout.legend, null);
                viewGroupMiddle.addView(localLegend5);
                ((ImageView) localLegend5.findViewById(R.id.iv)).setImageDrawable(context.getResources().getDrawable(R.drawable.pic_skodlivost_5));
                ((TextView) localLegend5.findViewById(R.id.tv)).setText(context.getResources().getString(R.string.LocalDialogSkodlivost5));
                // With this closing _spacer_20, the legend section is thirteen views in all:
                // spacer_20, six legend rows separated by five spacer_02 views, and spacer_20.
                viewGroupMiddle.addView(LayoutInflater.from(context).inflate(R.layout._spacer_20, null));
                //Dialog PART 3 buttons
                final View dialogviewButtons = LayoutInflater.from(context).inflate(R.layout._dialog_part_buttons, null);
                // The button part is appended after the legend, so it appears below it.
                viewGroupMiddle.addView(dialogviewButtons);
                final TextView buttonClose = dialogviewButtons.findViewById(R.id.tv1);
                // Passing a resource id lets the TextView resolve the string from its own context
                // when this line runs.
                buttonClose.setText(R.string.SharedDialogClose);
                // The inner listener captures the final dialog from the enclosing onClick. Each
                // Close button therefore dismisses the dialog created by that same tap, never one
                // from an earlier tap.
                buttonClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // vw1 and tv3 are set to GONE rather than INVISIBLE, so they take no space. Of the
                // three views this code touches in the button part, tv1 is the one left visible.
                dialogviewButtons.findViewById(R.id.vw1).setVisibility(View.GONE);
                dialogviewButtons.findViewById(R.id.tv3).setVisibility(View.GONE);
            }
        });

        // Only vegetarian values 1, 2 and 3 set an image; 0 or any other value clears the icon.
        ImageView iv2 = view.findViewById(R.id.iv2);
        // vegetarian has no branch for 0. The dialog for this icon likewise lists only 1, 2 and 3.
        int vegetarian = cursor.getInt(cursor.getColumnIndexOrThrow("vegetarian"));
        // This chain ends in an else that clears the drawable. For example, a value of 0 leaves
        // iv2 empty even when the recycled view last showed pic_vegetarian_2.
        if (vegetarian==1)
            iv2.setImageDrawable(context.getResources().getDrawable(R.drawable.pic_vegetarian_1));
        else if (vegetarian==2)
            iv2.setImageDrawable(context.getResources().getDrawable(R.drawable.pic_vegetarian_2));
        else if (vegetarian==3)
            iv2.setImageDrawable(context.getResources().getDrawable(R.drawable.pic_vegetarian_3));
        else
            iv2.setImageDrawable(null);
        // Builds the same frame as the skodlivost dialog, but with the vegetarian title and three
        // legend rows in the order 1, 2, 3.
        iv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Same non-cancelable setup as the first dialog. The feature request again has to
                // come before setContentView.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout._parent_linear);
                dialog.show();
                ViewGroup viewGroupTop = dialog.findViewById(R.id.viewGroupTop);
                ViewGroup viewGroupMiddle = dialog.findViewById(R.id.viewGroupTop);
                //Dialog PART 1 title
                final View dialogviewTitle = LayoutInflater.from(context).inflate(R.layout._dialog_part_title, null);
                viewGroupTop.addView(dialogviewTitle);
                ((TextView) dialogviewTitle.findViewById(R.id.tv)).setText(context.getResources().getString(R.string.LocalDialogVegetarian));
                //Dialog PART 2 message
                viewGroupMiddle.addView(LayoutInflater.from(context).inflate(R.layout._spacer_20, null));
                // The local names count from 0 while the drawables and strings count from 1, so
                // localLegend0 shows vegetarian value 1.
                View localLegend0 = LayoutInflater.from(context).inflate(R.layout.legend, null);
                viewGroupMiddle.addView(localLegend0);
                ((ImageView) localLegend0.findViewById(R.id.iv)).setImageDrawable(context.getResources().getDrawable(R.drawable.pic_vegetarian_1));
                ((TextView) localLegend0.findViewById(R.id.tv)).setText(context.getResources().getString(R.string.LocalDialogVegetarian1));
                // Three rows need two spacer_02 views between them, giving the sequence spacer_20,
                // row 1, spacer_02, row 2, spacer_02, row 3, spacer_20.
                viewGroupMiddle.addView(LayoutInflater.from(context).inflate(R.layout._spacer_02, null));
                View localLegend1 = LayoutInflater.from(context).inflate(R.layout.legend, null);
                viewGroupMiddle.addView(localLegend1);
                ((ImageView) localLegend1.findViewById(R.id.iv)).setImageDrawable(context.getResources().getDrawable(R.drawable.pic_vegetarian_2));
                ((TextView) localLegend1.findViewById(R.id.tv)).setText(context.getResources().getString(R.string.LocalDialogVegetarian2));
                viewGroupMiddle.addView(LayoutInflater.from(context).inflate(R.layout._spacer_02, null));
                View localLegend2 = LayoutInflater.from(context).inflate(R.layout.legend, null);
                viewGroupMiddle.addView(localLegend2);
                ((ImageView) localLegend2.findViewById(R.id.iv)).setImageDrawable(context.getResources().getDrawable(R.drawable.pic_vegetarian_3));
                ((TextView) localLegend2.findViewById(R.id.tv)).setText(context.getResources().getString(R.string.LocalDialogVegetarian3));
                // Closing spacer_20, so the legend section ends with the same spacer it started
                // with, matching the other dialogs.
                viewGroupMiddle.addView(LayoutInflater.from(context).inflate(R.layout._spacer_20, null));
                //Dialog PART 3 buttons
                final View dialogviewButtons = LayoutInflater.from(context).inflate(R.layout._dialog_part_buttons, null);
                viewGroupMiddle.addView(dialogviewButtons);
                final TextView buttonClose = dialogviewButtons.findViewById(R.id.tv1);
                buttonClose.setText(R.string.SharedDialogClose);
                // Same dismiss wiring as before. The captured dialog belongs to this tap only.
                buttonClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // Hides the same two button-part views as the other dialogs, so all the dialogs
                // end with the same single Close control.
                dialogviewButtons.findViewById(R.id.vw1).setVisibility(View.GONE);
                dialogviewButtons.findViewById(R.id.tv3).setVisibility(View.GONE);
            }
        });

        // Only alergie values 1 and 3 set an image; 2 or any other value clears the icon.
        ImageView iv3 = view.findViewById(R.id.iv3);
        // The dialog for this icon also lists only 1 and 3, so its legend covers exactly the
        // values that can produce an image.
        int alergie = cursor.getInt(cursor.getColumnIndexOrThrow("alergie"));
        if (alergie==1)
            iv3.setImageDrawable(context.getResources().getDrawable(R.drawable.pic_alergie_1));
        else if (alergie==3)
            iv3.setImageDrawable(context.getResources().getDrawable(R.drawable.pic_alergie_3));
        else
            iv3.setImageDrawable(null);
        // Same dialog frame with the alergie title and two legend rows. With only two rows, a
        // single spacer_02 sits between them.
        iv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout._parent_linear);
                dialog.show();
                ViewGroup viewGroupTop = dialog.findViewById(R.id.viewGroupTop);
                ViewGroup viewGroupMiddle = dialog.findViewById(R.id.viewGroupTop);
                // The title part is added before the legend so that it appears above it.
                final View dialogviewTitle = LayoutInflater.from(context).inflate(R.layout._dialog_part_title, null);
                viewGroupTop.addView(dialogviewTitle);
                ((TextView) dialogviewTitle.findViewById(R.id.tv)).setText(context.getResources().getString(R.string.LocalDialogAlergie));
                viewGroupMiddle.addView(LayoutInflater.from(context).inflate(R.layout._spacer_20, null));
                View localLegend0 = LayoutInflater.from(context).inflate(R.layout.legend, null);
                viewGroupMiddle.addView(localLegend0);
                ((ImageView) localLegend0.findViewById(R.id.iv)).setImageDrawable(context.getResources().getDrawable(R.drawable.pic_alergie_1));
                ((TextView) localLegend0.findViewById(R.id.tv)).setText(context.getResources().getString(R.string.LocalDialogAlergie1));
                // This is the only spacer between the two alergie rows: spacer_20, row 1,
                // spacer_02, row 3, spacer_20.
                viewGroupMiddle.addView(LayoutInflater.from(context).inflate(R.layout._spacer_02, null));
                View localLegend1 = LayoutInflater.from(context).inflate(R.layout.legend, null);
                viewGroupMiddle.addView(localLegend1);
                ((ImageView) localLegend1.findViewById(R.id.iv)).setImageDrawable(context.getResources().getDrawable(R.drawable.pic_alergie_3));
                ((TextView) localLegend1.findViewById(R.id.tv)).setText(context.getResources().getString(R.string.LocalDialogAlergie3));
                viewGroupMiddle.addView(LayoutInflater.from(context).inflate(R.layout._spacer_20, null));
                final View dialogviewButtons = LayoutInflater.from(context).inflate(R.layout._dialog_part_buttons, null);
                // The buttons go in after the closing spacer, at the bottom of the dialog.
                viewGroupMiddle.addView(dialogviewButtons);
                final TextView buttonClose = dialogviewButtons.findViewById(R.id.tv1);
                buttonClose.setText(R.string.SharedDialogClose);
                buttonClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialogviewButtons.findViewById(R.id.vw1).setVisibility(View.GONE);
                dialogviewButtons.findViewById(R.id.tv3).setVisibility(View.GONE);
            }
        });

        // Only deti values 1 and 3 set an image; any other value clears the icon.
        ImageView iv4 = view.findViewById(R.id.iv4);
        // deti follows the same pattern as alergie. Values 1 and 3 each have a drawable and a
        // legend row, and a value such as 2 shows no icon.
        int deti = cursor.getInt(cursor.getColumnIndexOrThrow("deti"));
        if (deti==1)
            iv4.setImageDrawable(context.getResources().getDrawable(R.drawable.pic_deti_1));
        else if (deti==3)
            iv4.setImageDrawable(context.getResources().getDrawable(R.drawable.pic_deti_3));
        else
            iv4.setImageDrawable(null);
        // Builds the deti dialog with the same two-row layout used for alergie, under the
        // LocalDialogDeti title.
        iv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout._parent_linear);
                dialog.show();
                ViewGroup viewGroupTop = dialog.findViewById(R.id.viewGroupTop);
                ViewGroup viewGroupMiddle = dialog.findViewById(R.id.viewGroupTop);
                final View dialogviewTitle = LayoutInflater.from(context).inflate(R.layout._dialog_part_title, null);
                viewGroupTop.addView(dialogviewTitle);
                ((TextView) dialogviewTitle.findViewById(R.id.tv)).setText(context.getResources().getString(R.string.LocalDialogDeti));
                viewGroupMiddle.addView(LayoutInflater.from(context).inflate(R.layout._spacer_20, null));
                // The first legend row explains value 1 and the second explains value 3, in the
                // same order as the icon branches above.
                View localLegend0 = LayoutInflater.from(context).inflate(R.layout.legend, null);
                viewGroupMiddle.addView(localLegend0);
                ((ImageView) localLegend0.findViewById(R.id.iv)).setImageDrawable(context.getResources().getDrawable(R.drawable.pic_deti_1));
                ((TextView) localLegend0.findViewById(R.id.tv)).setText(context.getResources().getString(R.string.LocalDialogDeti1));
                viewGroupMiddle.addView(LayoutInflater.from(context).inflate(R.layout._spacer_02, null));
                View localLegend1 = LayoutInflater.from(context).inflate(R.layout.legend, null);
                viewGroupMiddle.addView(localLegend1);
                ((ImageView) localLegend1.findViewById(R.id.iv)).setImageDrawable(context.getResources().getDrawable(R.drawable.pic_deti_3));
                ((TextView) localLegend1.findViewById(R.id.tv)).setText(context.getResources().getString(R.string.LocalDialogDeti3));
                // The closing spacer_20 follows the second row directly, so no spacer_02 is left
                // after the last row.
                viewGroupMiddle.addView(LayoutInflater.from(context).inflate(R.layout._spacer_20, null));
                final View dialogviewButtons = LayoutInflater.from(context).inflate(R.layout._dialog_part_buttons, null);
                viewGroupMiddle.addView(dialogviewButtons);
                final TextView buttonClose = dialogviewButtons.findViewById(R.id.tv1);
                buttonClose.setText(R.string.SharedDialogClose);
                buttonClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialogviewButtons.findViewById(R.id.vw1).setVisibility(View.GONE);
                dialogviewButtons.findViewById(R.id.tv3).setVisibility(View.GONE);
            }
        });

        // Only gmo values 1 and 3 set an image; any other value clears the icon.
        ImageView iv5 = view.findViewById(R.id.iv5);
        // gmo follows the same rule as alergie and deti: 1 and 3 map to pic_gmo_1 and pic_gmo_3,
        // and any other value clears iv5.
        int gmo = cursor.getInt(cursor.getColumnIndexOrThrow("gmo"));
        if (gmo==1)
            iv5.setImageDrawable(context.getResources().getDrawable(R.drawable.pic_gmo_1));
        else if (gmo==3)
            iv5.setImageDrawable(context.getResources().getDrawable(R.drawable.pic_gmo_3));
        else
            iv5.setImageDrawable(null);
        // The gmo dialog repeats the two-row layout, pairing pic_gmo_1 with LocalDialogGmo1 and
        // pic_gmo_3 with LocalDialogGmo3.
        iv5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout._parent_linear);
                dialog.show();
                ViewGroup viewGroupTop = dialog.findViewById(R.id.viewGroupTop);
                ViewGroup viewGroupMiddle = dialog.findViewById(R.id.viewGroupTop);
                final View dialogviewTitle = LayoutInflater.from(context).inflate(R.layout._dialog_part_title, null);
                viewGroupTop.addView(dialogviewTitle);
                ((TextView) dialogviewTitle.findViewById(R.id.tv)).setText(context.getResources().getString(R.string.LocalDialogGmo));
                viewGroupMiddle.addView(LayoutInflater.from(context).inflate(R.layout._spacer_20, null));
                // Same row construction as every other legend entry: inflate, attach, then fill iv
                // and tv.
                View localLegend0 = LayoutInflater.from(context).inflate(R.layout.legend, null);
                viewGroupMiddle.addView(localLegend0);
                ((ImageView) localLegend0.findViewById(R.id.iv)).setImageDrawable(context.getResources().getDrawable(R.drawable.pic_gmo_1));
                ((TextView) localLegend0.findViewById(R.id.tv)).setText(context.getResources().getString(R.string.LocalDialogGmo1));
                viewGroupMiddle.addView(LayoutInflater.from(context).inflate(R.layout._spacer_02, null));
                View localLegend1 = LayoutInflater.from(context).inflate(R.layout.legend, null);
                viewGroupMiddle.addView(localLegend1);
                ((ImageView) localLegend1.findViewById(R.id.iv)).setImageDrawable(context.getResources().getDrawable(R.drawable.pic_gmo_3));
                ((TextView) localLegend1.findViewById(R.id.tv)).setText(context.getResources().getString(R.string.LocalDialogGmo3));
                viewGroupMiddle.addView(LayoutInflater.from(context).inflate(R.layout._spacer_20, null));
                final View dialogviewButtons = LayoutInflater.from(context).inflate(R.layout._dialog_part_buttons, null);
                viewGroupMiddle.addView(dialogviewButtons);
                final TextView buttonClose = dialogviewButtons.findViewById(R.id.tv1);
                buttonClose.setText(R.string.SharedDialogClose);
                buttonClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialogviewButtons.findViewById(R.id.vw1).setVisibility(View.GONE);
                dialogviewButtons.findViewById(R.id.tv3).setVisibility(View.GONE);
            }
        });

        // Unlike the other icons, iv6 summarises twenty-five yes/no columns instead of one
        // integer.
        ImageView iv6 = view.findViewById(R.id.iv6);
        // Boolean.parseBoolean returns true only for the text "true" in any letter case. A null
        // value, or a column holding 1 that reads back as "1", parses as false, so a type column
        // counts only when it stores that word.
        boolean acidity_regulator = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow("acidity_regulator")));
        boolean antioxidant = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow("antioxidant")));
        boolean antibiotic = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow("antibiotic")));
        boolean anti_caking_agent = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow("anti_caking_agent")));
        boolean antifoaming_agent = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow("antifoaming_agent")));
        boolean bleaching_agent = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow("bleaching_agent")));
        boolean carrier = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow("carrier")));
        boolean emulsifier = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow("emulsifier")));
        boolean firming_agent = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow("firming_agent")));
        boolean flavour_enhancer = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow("flavour_enhancer")));
        boolean foaming_agent = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow("foaming_agent")));
        boolean food_colouring = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow("food_colouring")));
        boolean gelling_agent = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow("gelling_agent")));
        boolean glazing_agent = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow("glazing_agent")));
        boolean humectant = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow("humectant")));
        boolean improving_agent = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow("improving_agent")));
        boolean packaging_gas = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow("packaging_gas")));
        boolean preservative = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow("preservative")));
        boolean propelant = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow("propelant")));
        boolean rasing_agent = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow("rasing_agent")));
        boolean seasoning = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow("seasoning")));
        boolean sequestrant = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow("sequestrant")));
        boolean stabiliser = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow("stabiliser")));
        boolean sweetener = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow("sweetener")));
        // These locals are never reassigned, which lets the iv6 click listener below capture all
        // twenty-five flags as they were when this row was bound.
        boolean thickening_agent = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow("thickening_agent")));
        // counts the set types, stopping at 2
        int typeCount = 0;
        // The count only has to tell none, one and more than one apart, so every later test is
        // skipped once typeCount reaches 2. For example, with antioxidant, emulsifier and
        // sweetener set, the count becomes 1 at antioxidant, becomes 2 at emulsifier, and stays 2
        // from then on.
        if (acidity_regulator) typeCount++;
        if (typeCount<2 && antioxidant) typeCount++;
        if (typeCount<2 && antibiotic) typeCount++;
        if (typeCount<2 && anti_caking_agent) typeCount++;
        if (typeCount<2 && antifoaming_agent) typeCount++;
        if (typeCount<2 && bleaching_agent) typeCount++;
        if (typeCount<2 && carrier) typeCount++;
        if (typeCount<2 && emulsifier) typeCount++;
        if (typeCount<2 && firming_agent) typeCount++;
        if (typeCount<2 && flavour_enhancer) typeCount++;
        if (typeCount<2 && foaming_agent) typeCount++;
        if (typeCount<2 && food_colouring) typeCount++;
        if (typeCount<2 && gelling_agent) typeCount++;
        if (typeCount<2 && glazing_agent) typeCount++;
        if (typeCount<2 && humectant) typeCount++;
        if (typeCount<2 && improving_agent) typeCount++;
        if (typeCount<2 && packaging_gas) typeCount++;
        if (typeCount<2 && preservative) typeCount++;
        if (typeCount<2 && propelant) typeCount++;
        if (typeCount<2 && rasing_agent) typeCount++;
        if (typeCount<2 && seasoning) typeCount++;
        if (typeCount<2 && sequestrant) typeCount++;
        if (typeCount<2 && stabiliser) typeCount++;
        if (typeCount<2 && sweetener) typeCount++;
        if (typeCount<2 && thickening_agent) typeCount++;
        // Three outcomes follow. A count of 1 loads that type's own drawable, a count of 2
        // (meaning two or more flags) loads pic_type_mix, and 0 clears iv6. For example, with only
        // preservative set, typeCount is 1 and pic_type_preservative is loaded.
        if (typeCount==1) {
            // Exactly one flag is true in this branch, so the order of the tests does not affect
            // which drawable is chosen. The chain simply finds the single flag that is set.
            if (acidity_regulator)
                iv6.setImageDrawable(context.getResources().getDrawable(R.drawable.pic_type_acidity_regulator));
            else if (antioxidant)
                iv6.setImageDrawable(context.getResources().getDrawable(R.drawable.pic_type_antioxidant));
            else if (antibiotic)
                iv6.setImageDrawable(context.getResources().getDrawable(R.drawable.pic_type_antibiotic));
            else if (anti_caking_agent)
                iv6.setImageDrawable(context.getResources().getDrawable(R.drawable.pic_type_anti_caking_agent));
            else if (antifoaming_agent)
                iv6.setImageDrawable(context.getResources().getDrawable(R.drawable.pic_type_antifoaming_agent));
            else if (bleaching_agent)
                iv6.setImageDrawable(context.getResources().getDrawable(R.drawable.pic_type_bleaching_agent));
            else if (carrier)
                iv6.setImageDrawable(context.getResources().getDrawable(R.drawable.pic_type_carrier));
            else if (emulsifier)
                iv6.setImageDrawable(context.getResources().getDrawable(R.drawable.pic_type_emulsifier));
            else if (firming_agent)
                iv6.setImageDrawable(context.getResources().getDrawable(R.drawable.pic_type_firming_agent));
            else if (flavour_enhancer)
                iv6.setImageDrawable(context.getResources().getDrawable(R.drawable.pic_type_flavour_enhancer));
            else if (foaming_agent)
                iv6.setImageDrawable(context.getResources().getDrawable(R.drawable.pic_type_foaming_agent));
            else if (food_colouring)
                iv6.setImageDrawable(context.getResources().getDrawable(R.drawable.pic_type_food_colouring));
            else if (gelling_agent)
                iv6.setImageDrawable(context.getResources().getDrawable(R.drawable.pic_type_gelling_agent));
            else if (glazing_agent)
                iv6.setImageDrawable(context.getResources().getDrawable(R.drawable.pic_type_glazing_agent));
            else if (humectant)
                iv6.setImageDrawable(context.getResources().getDrawable(R.drawable.pic_type_humectant));
            else if (improving_agent)
                iv6.setImageDrawable(context.getResources().getDrawable(R.drawable.pic_type_improving_agent));
            else if (packaging_gas)
                iv6.setImageDrawable(context.getResources().getDrawable(R.drawable.pic_type_packaging_gas));
            else if (preservative)
                iv6.setImageDrawable(context.getResources().getDrawable(R.drawable.pic_type_preservative));
            else if (propelant)
                iv6.setImageDrawable(context.getResources().getDrawable(R.drawable.pic_type_propelant));
            else if (rasing_agent)
                iv6.setImageDrawable(context.getResources().getDrawable(R.drawable.pic_type_rasing_agent));
            else if (seasoning)
                iv6.setImageDrawable(context.getResources().getDrawable(R.drawable.pic_type_seasoning));
            else if (sequestrant)
                iv6.setImageDrawable(context.getResources().getDrawable(R.drawable.pic_type_sequestrant));
            else if (stabiliser)
                iv6.setImageDrawable(context.getResources().getDrawable(R.drawable.pic_type_stabiliser));
            else if (sweetener)
                iv6.setImageDrawable(context.getResources().getDrawable(R.drawable.pic_type_sweetener));
            else if (thickening_agent)
                iv6.setImageDrawable(context.getResources().getDrawable(R.drawable.pic_type_thickening_agent));
        } else if (typeCount==2)
            iv6.setImageDrawable(context.getResources().getDrawable(R.drawable.pic_type_mix));
        else
            iv6.setImageDrawable(null);

        // The type dialog lists every flag set for this row, read from the values captured at bind
        // time. It does this even when the row icon shows pic_type_mix, so three set flags give
        // three legend rows.
        iv6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout._parent_linear);
                dialog.show();
                ViewGroup viewGroupTop = dialog.findViewById(R.id.viewGroupTop);
                // Same container lookup as in the other dialogs. The title, legend and buttons are
                // appended in the order of the calls below.
                ViewGroup viewGroupMiddle = dialog.findViewById(R.id.viewGroupTop);

                final View dialogviewTitle = LayoutInflater.from(context).inflate(R.layout._dialog_part_title, null);
                viewGroupTop.addView(dialogviewTitle);
                ((TextView) dialogviewTitle.findViewById(R.id.tv)).setText(context.getResources().getString(R.string.LocalDialogType));
                // The opening spacer_20 is added whether or not any flag is set. With no flags
                // set, the legend section is just the two spacer_20 views.
                viewGroupMiddle.addView(LayoutInflater.from(context).inflate(R.layout._spacer_20, null));
                // Here each present type adds its row followed by its own spacer_02. For example,
                // antioxidant and sweetener give spacer_20, antioxidant, spacer_02, sweetener,
                // spacer_02, spacer_20.
                if (acidity_regulator) {
                    // The localLegend_ numbers follow the order in which the flags were read
                    // during binding, from 0 for acidity_regulator to 24 for thickening_agent.
                    View localLegend_0 = LayoutInflater.from(context).inflate(R.layout.legend, null);
                    viewGroupMiddle.addView(localLegend_0);
                    ((ImageView) localLegend_0.findViewById(R.id.iv)).setImageDrawable(context.getResources().getDrawable(R.drawable.pic_type_acidity_regulator));
                    ((TextView) localLegend_0.findViewById(R.id.tv)).setText(context.getResources().getString(R.string.LocalDialogAcidityRegulator1));
                    // The trailing spacer_02 belongs to this block, so it is added only when the
                    // type is present.
                    viewGroupMiddle.addView(LayoutInflater.from(context).inflate(R.layout._spacer_02, null));
                }
                if (antioxidant) {
                    View localLegend_1 = LayoutInflater.from(context).inflate(R.layout.legend, null);
                    viewGroupMiddle.addView(localLegend_1);
                    ((ImageView) localLegend_1.findViewById(R.id.iv)).setImageDrawable(context.getResources().getDrawable(R.drawable.pic_type_antioxidant));
                    ((TextView) localLegend_1.findViewById(R.id.tv)).setText(context.getResources().getString(R.string.LocalDialogAntioxidant1));
                    viewGroupMiddle.addView(LayoutInflater.from(context).inflate(R.layout._spacer_02, null));
                }
                if (antibiotic) {
                    View localLegend_2 = LayoutInflater.from(context).inflate(R.layout.legend, null);
                    viewGroupMiddle.addView(localLegend_2);
                    ((ImageView) localLegend_2.findViewById(R.id.iv)).setImageDrawable(context.getResources().getDrawable(R.drawable.pic_type_antibiotic));
                    ((TextView) localLegend_2.findViewById(R.id.tv)).setText(context.getResources().getString(R.string.LocalDialogAntibiotic1));
                    viewGroupMiddle.addView(LayoutInflater.from(context).inflate(R.layout._spacer_02, null));
                }
                // Legend string ids are named separately from the columns and drawables. Here
                // anti_caking_agent pairs with LocalDialogAnticakingAgent1, so renaming one
                // resource does not rename the others.
                if (anti_caking_agent) {
                    View localLegend_3 = LayoutInflater.from(context).inflate(R.layout.legend, null);
                    viewGroupMiddle.addView(localLegend_3);
                    ((ImageView) localLegend_3.findViewById(R.id.iv)).setImageDrawable(context.getResources().getDrawable(R.drawable.pic_type_anti_caking_agent));
                    ((TextView) localLegend_3.findViewById(R.id.tv)).setText(context.getResources().getString(R.string.LocalDialogAnticakingAgent1));
                    viewGroupMiddle.addView(LayoutInflater.from(context).inflate(R.layout._spacer_02, null));
                }
                if (antifoaming_agent) {
                    View localLegend_4 = LayoutInflater.from(context).inflate(R.layout.legend, null);
                    viewGroupMiddle.addView(localLegend_4);
                    ((ImageView) localLegend_4.findViewById(R.id.iv)).setImageDrawable(context.getResources().getDrawable(R.drawable.pic_type_antifoaming_agent));
                    ((TextView) localLegend_4.findViewById(R.id.tv)).setText(context.getResources().getString(R.string.LocalDialogAntiFoamingAgent1));
                    viewGroupMiddle.addView(LayoutInflater.from(context).inflate(R.layout._spacer_02, null));
                }
                if (bleaching_agent) {
                    View localLegend_5 = LayoutInflater.from(context).inflate(R.layout.legend, null);
                    viewGroupMiddle.addView(localLegend_5);
                    ((ImageView) localLegend_5.findViewById(R.id.iv)).setImageDrawable(context.getResources().getDrawable(R.drawable.pic_type_bleaching_agent));
                    ((TextView) localLegend_5.findViewById(R.id.tv)).setText(context.getResources().getString(R.string.LocalDialogBleachingAgent1));
                    viewGroupMiddle.addView(LayoutInflater.from(context).inflate(R.layout._spacer_02, null));
                }
                if (carrier) {
                    View localLegend_6 = LayoutInflater.from(context).inflate(R.layout.legend, null);
                    viewGroupMiddle.addView(localLegend_6);
                    ((ImageView) localLegend_6.findViewById(R.id.iv)).setImageDrawable(context.getResources().getDrawable(R.drawable.pic_type_carrier));
                    ((TextView) localLegend_6.findViewById(R.id.tv)).setText(context.getResources().getString(R.string.LocalDialogCarrier1));
                    viewGroupMiddle.addView(LayoutInflater.from(context).inflate(R.layout._spacer_02, null));
                }
                // The blocks run in the same fixed order as the counting code above. The dialog
                // rows therefore appear in that order regardless of how many flags are set.
                if (emulsifier) {
                    View localLegend_7 = LayoutInflater.from(context).inflate(R.layout.legend, null);
                    viewGroupMiddle.addView(localLegend_7);
                    ((ImageView) localLegend_7.findViewById(R.id.iv)).setImageDrawable(context.getResources().getDrawable(R.drawable.pic_type_emulsifier));
                    ((TextView) localLegend_7.findViewById(R.id.tv)).setText(context.getResources().getString(R.string.LocalDialogEmulsifier1));
                    viewGroupMiddle.addView(LayoutInflater.from(context).inflate(R.layout._spacer_02, null));
                }
                if (firming_agent) {
                    View localLegend_8 = LayoutInflater.from(context).inflate(R.layout.legend, null);
                    viewGroupMiddle.addView(localLegend_8);
                    ((ImageView) localLegend_8.findViewById(R.id.iv)).setImageDrawable(context.getResources().getDrawable(R.drawable.pic_type_firming_agent));
                    ((TextView) localLegend_8.findViewById(R.id.tv)).setText(context.getResources().getString(R.string.LocalDialogFirmingAgent1));
                    viewGroupMiddle.addView(LayoutInflater.from(context).inflate(R.layout._spacer_02, null));
                }
                if (flavour_enhancer) {
                    View localLegend_9 = LayoutInflater.from(context).inflate(R.layout.legend, null);
                    viewGroupMiddle.addView(localLegend_9);
                    ((ImageView) localLegend_9.findViewById(R.id.iv)).setImageDrawable(context.getResources().getDrawable(R.drawable.pic_type_flavour_enhancer));
                    ((TextView) localLegend_9.findViewById(R.id.tv)).setText(context.getResources().getString(R.string.LocalDialogFlavourEnhancer1));
                    viewGroupMiddle.addView(LayoutInflater.from(context).inflate(R.layout._spacer_02, null));
                }
                if (foaming_agent) {
                    View localLegend_10 = LayoutInflater.from(context).inflate(R.layout.legend, null);
                    viewGroupMiddle.addView(localLegend_10);
                    ((ImageView) localLegend_10.findViewById(R.id.iv)).setImageDrawable(context.getResources().getDrawable(R.drawable.pic_type_foaming_agent));
                    ((TextView) localLegend_10.findViewById(R.id.tv)).setText(context.getResources().getString(R.string.LocalDialogFoamingAgent1));
                    viewGroupMiddle.addView(LayoutInflater.from(context).inflate(R.layout._spacer_02, null));
                }
                // Each block is independent, so any mix of set flags produces the matching rows,
                // each followed by its spacer.
                if (food_colouring) {
                    View localLegend_11 = LayoutInflater.from(context).inflate(R.layout.legend, null);
                    viewGroupMiddle.addView(localLegend_11);
                    ((ImageView) localLegend_11.findViewById(R.id.iv)).setImageDrawable(context.getResources().getDrawable(R.drawable.pic_type_food_colouring));
                    ((TextView) localLegend_11.findViewById(R.id.tv)).setText(context.getResources().getString(R.string.LocalDialogFoodColouring1));
                    viewGroupMiddle.addView(LayoutInflater.from(context).inflate(R.layout._spacer_02, null));
                }
                if (gelling_agent) {
                    View localLegend_12 = LayoutInflater.from(context).inflate(R.layout.legend, null);
                    viewGroupMiddle.addView(localLegend_12);
                    ((ImageView) localLegend_12.findViewById(R.id.iv)).setImageDrawable(context.getResources().getDrawable(R.drawable.pic_type_gelling_agent));
                    ((TextView) localLegend_12.findViewById(R.id.tv)).setText(context.getResources().getString(R.string.LocalDialogGellingAgent1));
                    viewGroupMiddle.addView(LayoutInflater.from(context).inflate(R.layout._spacer_02, null));
                }
                if (glazing_agent) {
                    View localLegend_13 = LayoutInflater.from(context).inflate(R.layout.legend, null);
                    viewGroupMiddle.addView(localLegend_13);
                    ((ImageView) localLegend_13.findViewById(R.id.iv)).setImageDrawable(context.getResources().getDrawable(R.drawable.pic_type_glazing_agent));
                    ((TextView) localLegend_13.findViewById(R.id.tv)).setText(context.getResources().getString(R.string.LocalDialogGlazingAgent1));
                    viewGroupMiddle.addView(LayoutInflater.from(context).inflate(R.layout._spacer_02, null));
                }
                if (humectant) {
                    View localLegend_14 = LayoutInflater.from(context).inflate(R.layout.legend, null);
                    viewGroupMiddle.addView(localLegend_14);
                    ((ImageView) localLegend_14.findViewById(R.id.iv)).setImageDrawable(context.getResources().getDrawable(R.drawable.pic_type_humectant));
                    ((TextView) localLegend_14.findViewById(R.id.tv)).setText(context.getResources().getString(R.string.LocalDialogHumectant1));
                    viewGroupMiddle.addView(LayoutInflater.from(context).inflate(R.layout._spacer_02, null));
                }
                if (improving_agent) {
                    View localLegend_15 = LayoutInflater.from(context).inflate(R.layout.legend, null);
                    viewGroupMiddle.addView(localLegend_15);
                    ((ImageView) localLegend_15.findViewById(R.id.iv)).setImageDrawable(context.getResources().getDrawable(R.drawable.pic_type_improving_agent));
                    ((TextView) localLegend_15.findViewById(R.id.tv)).setText(context.getResources().getString(R.string.LocalDialogImprovingAgent1));
                    viewGroupMiddle.addView(LayoutInflater.from(context).inflate(R.layout._spacer_02, null));
                }
                if (packaging_gas) {
                    View localLegend_16 = LayoutInflater.from(context).inflate(R.layout.legend, null);
                    viewGroupMiddle.addView(localLegend_16);
                    ((ImageView) localLegend_16.findViewById(R.id.iv)).setImageDrawable(context.getResources().getDrawable(R.drawable.pic_type_packaging_gas));
                    ((TextView) localLegend_16.findViewById(R.id.tv)).setText(context.getResources().getString(R.string.LocalDialogPackagingGas1));
                    viewGroupMiddle.addView(LayoutInflater.from(context).inflate(R.layout._spacer_02, null));
                }
                // Adding a new type takes a column read, a counting test, a branch in the
                // single-type chain and a block here. Leaving out the block hides the type from
                // the dialog while it still counts toward the icon.
                if (preservative) {
                    View localLegend_17 = LayoutInflater.from(context).inflate(R.layout.legend, null);
                    viewGroupMiddle.addView(localLegend_17);
                    ((ImageView) localLegend_17.findViewById(R.id.iv)).setImageDrawable(context.getResources().getDrawable(R.drawable.pic_type_preservative));
                    ((TextView) localLegend_17.findViewById(R.id.tv)).setText(context.getResources().getString(R.string.LocalDialogPreservative1));
                    viewGroupMiddle.addView(LayoutInflater.from(context).inflate(R.layout._spacer_02, null));
                }
                // The drawable keeps the column's spelling, propelant, while the string id is
                // LocalDialogPropellant1. Both names must stay exactly as written for the
                // resources to resolve.
                if (propelant) {
                    View localLegend_18 = LayoutInflater.from(context).inflate(R.layout.legend, null);
                    viewGroupMiddle.addView(localLegend_18);
                    ((ImageView) localLegend_18.findViewById(R.id.iv)).setImageDrawable(context.getResources().getDrawable(R.drawable.pic_type_propelant));
                    ((TextView) localLegend_18.findViewById(R.id.tv)).setText(context.getResources().getString(R.string.LocalDialogPropellant1));
                    viewGroupMiddle.addView(LayoutInflater.from(context).inflate(R.layout._spacer_02, null));
                }
                // Likewise, rasing_agent pairs with pic_type_rasing_agent and the string
                // LocalDialogRaisingAgent1.
                if (rasing_agent) {
                    View localLegend_19 = LayoutInflater.from(context).inflate(R.layout.legend, null);
                    viewGroupMiddle.addView(localLegend_19);
                    ((ImageView) localLegend_19.findViewById(R.id.iv)).setImageDrawable(context.getResources().getDrawable(R.drawable.pic_type_rasing_agent));
                    ((TextView) localLegend_19.findViewById(R.id.tv)).setText(context.getResources().getString(R.string.LocalDialogRaisingAgent1));
                    viewGroupMiddle.addView(LayoutInflater.from(context).inflate(R.layout._spacer_02, null));
                }
                if (seasoning) {
                    View localLegend_20 = LayoutInflater.from(context).inflate(R.layout.legend, null);
                    viewGroupMiddle.addView(localLegend_20);
                    ((ImageView) localLegend_20.findViewById(R.id.iv)).setImageDrawable(context.getResources().getDrawable(R.drawable.pic_type_seasoning));
                    ((TextView) localLegend_20.findViewById(R.id.tv)).setText(context.getResources().getString(R.string.LocalDialogSeasoning1));
                    viewGroupMiddle.addView(LayoutInflater.from(context).inflate(R.layout._spacer_02, null));
                }
                if (sequestrant) {
                    View localLegend_21 = LayoutInflater.from(context).inflate(R.layout.legend, null);
                    viewGroupMiddle.addView(localLegend_21);
                    ((ImageView) localLegend_21.findViewById(R.id.iv)).setImageDrawable(context.getResources().getDrawable(R.drawable.pic_type_sequestrant));
                    ((TextView) localLegend_21.findViewById(R.id.tv)).setText(context.getResources().getString(R.string.LocalDialogSequestrant1));
                    viewGroupMiddle.addView(LayoutInflater.from(context).inflate(R.layout._spacer_02, null));
                }
                if (stabiliser) {
                    View localLegend_22 = LayoutInflater.from(context).inflate(R.layout.legend, null);
                    viewGroupMiddle.addView(localLegend_22);
                    ((ImageView) localLegend_22.findViewById(R.id.iv)).setImageDrawable(context.getResources().getDrawable(R.drawable.pic_type_stabiliser));
                    ((TextView) localLegend_22.findViewById(R.id.tv)).setText(context.getResources().getString(R.string.LocalDialogStabiliser1));
                    viewGroupMiddle.addView(LayoutInflater.from(context).inflate(R.layout._spacer_02, null));
                }
                if (sweetener) {
                    View localLegend_23 = LayoutInflater.from(context).inflate(R.layout.legend, null);
                    viewGroupMiddle.addView(localLegend_23);
                    ((ImageView) localLegend_23.findViewById(R.id.iv)).setImageDrawable(context.getResources().getDrawable(R.drawable.pic_type_sweetener));
                    ((TextView) localLegend_23.findViewById(R.id.tv)).setText(context.getResources().getString(R.string.LocalDialogSweetener1));
                    viewGroupMiddle.addView(LayoutInflater.from(context).inflate(R.layout._spacer_02, null));
                }
                // Last type block. Its trailing spacer_02 is followed directly by the closing
                // spacer_20.
                if (thickening_agent) {
                    View localLegend_24 = LayoutInflater.from(context).inflate(R.layout.legend, null);
                    viewGroupMiddle.addView(localLegend_24);
                    ((ImageView) localLegend_24.findViewById(R.id.iv)).setImageDrawable(context.getResources().getDrawable(R.drawable.pic_type_thickening_agent));
                    ((TextView) localLegend_24.findViewById(R.id.tv)).setText(context.getResources().getString(R.string.LocalDialogThickeningAgent1));
                    viewGroupMiddle.addView(LayoutInflater.from(context).inflate(R.layout._spacer_02, null));
                }
                // After at least one type row, the final row is followed by both a spacer_02 and
                // this spacer_20, unlike the fixed legends, which end with spacer_20 alone.
                viewGroupMiddle.addView(LayoutInflater.from(context).inflate(R.layout._spacer_20, null));
                final View dialogviewButtons = LayoutInflater.from(context).inflate(R.layout._dialog_part_buttons, null);
                // The button part goes in last, below every legend row that was added.
                viewGroupMiddle.addView(dialogviewButtons);
                final TextView buttonClose = dialogviewButtons.findViewById(R.id.tv1);
                buttonClose.setText(R.string.SharedDialogClose);
                // Same dismiss wiring as in the other dialogs. Nothing keeps a reference to the
                // dialog afterwards, so each tap builds a new one from scratch.
                buttonClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // Hides vw1 and tv3 exactly as in the other five dialogs, leaving tv1 as the
                // visible Close control.
                dialogviewButtons.findViewById(R.id.vw1).setVisibility(View.GONE);
                dialogviewButtons.findViewById(R.id.tv3).setVisibility(View.GONE);
            }
        });
    }
}
