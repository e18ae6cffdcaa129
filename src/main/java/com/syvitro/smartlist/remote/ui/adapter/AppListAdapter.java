/*
 * Feeds a dynamic grid with AppInfoObject entries, one tile per app showing its label and the icon
 * PackageManager returns for its package name. The list given to the base grid adapter is also
 * kept as mListObjects, and getCount and getView read it. getView builds or reuses a tile and sets
 * its label, icon and delete mark. It re-attaches the click handlers on each call so they hold the
 * current position and item. A listener set through setSyrevioDataListener receives taps, and the
 * isDelete flag set through setIsDelete decides whether any delete mark can show.
 */
package com.syvitro.smartlist.remote.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.constants.ISyrevioConstants;
import com.syvitro.smartlist.remote.object.AppInfoObject;
import com.syvitro.smartlist.remote.widget.view.dynamicgrid.BaseDynamicGridAdapter;

import java.util.ArrayList;

/**
 * Grid adapter for app entries, drawn with the item_syrevio_app layout; clicks and long presses are
 * passed to ISyrevioDataListener.
 */
public class AppListAdapter extends BaseDynamicGridAdapter implements ISyrevioConstants {
    public static final String TAG = "AppListAdapter";

    private Context mContext = null;
    private ArrayList<AppInfoObject> mListObjects;
    private Typeface mTypefaceNormal;
    private boolean isDelete = false;

    public AppListAdapter(Activity context, ArrayList<? extends Object> items) {
        super(context, items, 5);
        this.mContext = context;
        // Unchecked cast: callers must pass AppInfoObject elements, or reading one in getView
        // throws a ClassCastException.
        this.mListObjects = (ArrayList<AppInfoObject>) items;
        this.mTypefaceNormal = mTypefaceNormal;
    }

    /**
     * Null until setSyrevioDataListener is called; each handler checks it at click time, so tiles
     * drawn earlier still report to a listener set later.
     */
    private ISyrevioDataListener iSyrevioDataListener;

    public interface ISyrevioDataListener {

        void onItemLongClickListener(int position);

        void onItemClickListener(AppInfoObject appInfoObject, int pos);

        void onLayoutClickListener();
    }

    private static class ViewHolder {
        public RelativeLayout layoutMain;
        public RelativeLayout layoutRoot;
        public ImageView appIcon;
        public TextView appName;
        public ImageView imgDelete;
    }


    public void setSyrevioDataListener(ISyrevioDataListener iSyrevioDataListener) {
        this.iSyrevioDataListener = iSyrevioDataListener;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give zero tiles.
        if (mListObjects != null && mListObjects.size() > 0) {
            return mListObjects.size();
        }

        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new tile caches its child views in a ViewHolder on the view's tag, so a recycled
        // convertView skips the findViewById lookups.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_syrevio_app, null);
            holder = new ViewHolder();
            holder.layoutMain = convertView.findViewById(R.id.layout_main);
            holder.layoutRoot = convertView.findViewById(R.id.layout_root);
            holder.appIcon = convertView.findViewById(R.id.app_icon);
            holder.appName = convertView.findViewById(R.id.app_name);
            holder.appName.setTypeface(mTypefaceNormal);
            holder.imgDelete = convertView.findViewById(R.id.img_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final AppInfoObject appInfoObject = mListObjects.get(position);
        holder.appName.setText(appInfoObject.label);

        // If the package name is not installed, the exception is only printed and setImageDrawable
        // is skipped for this tile.
        try {
            PackageManager pm = getContext().getPackageManager();
            Drawable applicationIcon = pm.getApplicationIcon(appInfoObject.packageName);
            holder.appIcon.setImageDrawable(applicationIcon);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        // The delete mark shows only when the adapter is in delete mode and the item's own
        // isDelete is true; every other case hides it, which also clears a mark left on a recycled
        // tile.
        if (isDelete) {
            if (!appInfoObject.isDelete) {
                holder.imgDelete.setVisibility(View.GONE);
            } else {
                holder.imgDelete.setVisibility(View.VISIBLE);
            }
        } else {
            holder.imgDelete.setVisibility(View.GONE);
        }

        // A tap on layout_main reports no item, only that the layout was tapped; taps and long
        // presses on layout_root report the item or its position.
        holder.layoutMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (iSyrevioDataListener != null) {
                    iSyrevioDataListener.onLayoutClickListener();
                }

            }
        });

        holder.layoutRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (iSyrevioDataListener != null) {
                    iSyrevioDataListener.onItemClickListener(appInfoObject, position);
                }

            }
        });
        holder.layoutRoot.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                if (iSyrevioDataListener != null) {
                    iSyrevioDataListener.onItemLongClickListener(position);
                }
                // Returning true consumes the long press, so it is not also treated as a normal
                // press.
                return true;
            }
        });

        return convertView;
    }


    public boolean isDelete() {
        return isDelete;
    }

    /**
     * Only stores the flag; tiles already on screen change when getView next runs for them.
     */
    public void setIsDelete(boolean delete) {
        isDelete = delete;
    }


}
