/*
 * Fills a popup list of languages: DBBaseAdapter supplies the context and item list, getNormalView
 * turns each LanguagesObject into a row showing its title, and tapping the title reports the
 * choice to the listener registered through setPopupLanguagesListener. The listener must be set
 * before any row is tapped, because the click handler calls it directly.
 */
package com.syvitro.smartlist.remote.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.base.DBBaseAdapter;
import com.syvitro.smartlist.remote.object.LanguagesObject;

import java.util.ArrayList;

public class PopupLanguagesAdapter extends DBBaseAdapter {
    private static final String TAG = "PopupLanguagesAdapter";
    private IPopupLanguagesListener popupLanguagesListener;

    public PopupLanguagesAdapter(Activity pContext, ArrayList<? extends Object> pObjArray) {
        super(pContext, pObjArray);
    }

    public void setPopupLanguagesListener(IPopupLanguagesListener popupLanguagesListener) {
        this.popupLanguagesListener = popupLanguagesListener;
    }

    @Override
    public View getNormalView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no row is available for reuse, so one is inflated and its
        // TextView is cached in a ViewHolder tag; reused rows skip the findViewById lookup.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_languages, null);
            viewHolder = new ViewHolder();
            viewHolder.mTvLanguages = convertView.findViewById(R.id.tv_values_languages);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        LanguagesObject mLanguages = (LanguagesObject) mListObjects.get(position);
        viewHolder.mTvLanguages.setText(mLanguages.getTitle());

        // The listener is replaced on every call because a reused row may now show a different
        // position, and the handler must capture this row's item and position.
        viewHolder.mTvLanguages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupLanguagesListener.onChooseLanguage(mLanguages.clean(), position);
            }
        });
        return convertView;
    }

    @Override
    public View getAnimatedView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    private static class ViewHolder {
        public TextView mTvLanguages;
    }

    public interface IPopupLanguagesListener {
        void onChooseLanguage(LanguagesObject mLanguages, int position);
    }
}
