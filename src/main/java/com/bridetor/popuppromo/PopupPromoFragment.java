/*
 * A dialog fragment that shows a yes/no promo. The caller sets settings and callback before
 * showing it, and onCreateView fills the layout from settings. Both buttons lead to answer, which
 * reports the choice and then dismisses the dialog.
 */
package com.bridetor.popuppromo;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import f.a.i.PopupRequest;
import f.a.i.PopupSettings;

/**
 * The promo popup: title, message, a yes button that opens the url and a no button. Each button
 * calls back and closes the popup.
 */
public class PopupPromoFragment extends DialogFragment {

    /**
     * Read in onCreateView, so it has to be assigned before the fragment's view is created.
     */
    public PopupSettings settings;
    /**
     * May stay null; answer then only dismisses.
     */
    public PopupRequest.CloseListener callback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.popup_promo, container, false);
        ((TextView) view.findViewById(R.id.popup_title)).setText(settings.title);
        ((TextView) view.findViewById(R.id.popup_message)).setText(settings.message);
        Button yes = view.findViewById(R.id.popup_yes);
        yes.setText(settings.yesText);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(settings.url)));
                } catch (ActivityNotFoundException e) {
                    Log.e("PopupPromo", "no app opens " + settings.url);
                }
                answer(true);
            }
        });
        Button no = view.findViewById(R.id.popup_no);
        no.setText(settings.noText);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer(false);
            }
        });
        return view;
    }

    /**
     * The listener is called before dismiss, so it runs while the dialog is still attached.
     */
    private void answer(boolean yes) {
        if (callback != null) callback.onClose(yes);
        dismiss();
    }
}
