/*
 * Draws one row per FileObject in a list backed by DBBaseAdapter, showing a type icon, a name and
 * a mark taken from TotalDataManager's selection state. getNormalView looks up the selection type
 * under a key built from the file id. It then picks the chosen, next or processing mark and
 * chooses the icon from the file type. A tap on the row sends the file to the listener with action
 * 22.
 */
package com.syvitro.smartlist.remote.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.base.DBBaseAdapter;
import com.syvitro.smartlist.remote.constants.ISyrevioConstants;
import com.syvitro.smartlist.remote.data.TotalDataManager;
import com.syvitro.smartlist.remote.listener.ISyrevioFileListener;
import com.syvitro.smartlist.remote.object.FileObject;

import java.util.ArrayList;

/**
 * List adapter for files and folders; it marks each row with its selection state and sends taps on
 * to ISyrevioFileListener.
 */
public class FileAdapter extends DBBaseAdapter implements ISyrevioConstants {

    private static final String TAG = "FileAdapter";
    /**
     * The singleton instance, so the marks reflect selection state held outside this adapter.
     */
    private final TotalDataManager mTotalDataMng = TotalDataManager.getInstance();
    private long then = 0;
    private ISyrevioFileListener mISyrevioFileListener;

    public FileAdapter(Activity context, ArrayList<? extends Object> items) {
        super(context, items);
    }

    private static class ViewHolder {
        private RelativeLayout rootLayout;
        private ImageView fileImg;
        private ImageView seletedImg;
        private LinearLayout botomLayout;
        private TextView fileName;

    }

    @Override
    public View getNormalView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_file, null);

            holder = new ViewHolder();

            holder.rootLayout = convertView.findViewById(R.id.layout_root);
            holder.fileImg = convertView.findViewById(R.id.img_file);
            holder.seletedImg = convertView.findViewById(R.id.img_selected);
            holder.botomLayout = convertView.findViewById(R.id.layout_bottom);
            holder.fileName = convertView.findViewById(R.id.tv_file_name);
            // Selecting the name TextView is what lets a marquee ellipsize run, if the layout sets
            // one.
            holder.fileName.setSelected(true);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Every element of mListObjects must be a FileObject, or this cast throws.
        final FileObject fileObject = (FileObject) mListObjects.get(position);
        // Selection is keyed by the id plus the "_U" suffix, so a file with id 42 is looked up as
        // "42_U".
        String mediaId = String.valueOf(fileObject.getId()) + "_U";
        int selectedType = mTotalDataMng.getTypeSelected(mediaId);

        // 54 and 56 show the chosen mark, 55 the next mark
        if (selectedType == 54 || selectedType == 56) {
            holder.seletedImg.setVisibility(View.VISIBLE);
            holder.seletedImg.setImageResource(R.drawable.ic_chosen_home);
        } else if (selectedType == 55) {
            holder.seletedImg.setVisibility(View.VISIBLE);
            holder.seletedImg.setImageResource(R.drawable.ic_next_home);
        } else {
            // With no selection mark, the slot shows the processing icon only while the file is
            // processing data and is hidden otherwise, so a recycled row does not keep an earlier
            // mark.
            holder.seletedImg.setVisibility(fileObject.isProcessingData() ? View.VISIBLE : View.GONE);
            if (fileObject.isProcessingData()) {
                holder.seletedImg.setImageResource(R.drawable.ic_processing_data);
            }
        }

        // 115 folder, 116 audio, 117 video
        switch (fileObject.getType()) {
            case 115:
                holder.fileImg.setImageResource(R.drawable.ic_folder);
                break;
            case 116:
                holder.fileImg.setImageResource(R.drawable.ic_audio_file);
                break;
            case 117:
                holder.fileImg.setImageResource(R.drawable.ic_video_file);
                break;
        }
        holder.fileName.setText(fileObject.getName());
        // The listener is read at tap time, so it may be set after rows are drawn; with none set,
        // a tap does nothing.
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (mISyrevioFileListener != null) {
                    mISyrevioFileListener.onAction(fileObject, 22);
                }

            }
        });
        return convertView;
    }

    @Override
    public View getAnimatedView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    public void setISyrevioFileListener(ISyrevioFileListener iSyrevioFileListener) {
        this.mISyrevioFileListener = iSyrevioFileListener;
    }
}
