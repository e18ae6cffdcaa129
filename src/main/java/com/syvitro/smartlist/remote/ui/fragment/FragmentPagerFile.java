/*
 * Shows one page of a folder listing as a grid inside FileFragment's pager. When its view is
 * created, it reads its page number from the index argument and takes that page's files from the
 * parent FileFragment through getListFilePager. It binds those files to a FileAdapter whose
 * listener is the activity. selectTrack clears the processing flag on files of the two handled
 * types and refreshes the grid.
 */
package com.syvitro.smartlist.remote.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.syvitro.smartlist.remote.base.BaseFragment;
import com.syvitro.smartlist.remote.databinding.FragmentPaperSearchBinding;
import com.syvitro.smartlist.remote.object.FileObject;
import com.syvitro.smartlist.remote.object.FilePagerObject;
import com.syvitro.smartlist.remote.ui.activity.MainActivity;
import com.syvitro.smartlist.remote.ui.adapter.FileAdapter;

import java.util.ArrayList;

public class FragmentPagerFile extends BaseFragment {
    private static final String TAG = "FragmentPagerFile";
    private MainActivity mContext;
    private FileAdapter mAdapter;
    private ArrayList<FileObject> mListFile;
    private ArrayList<FilePagerObject> mListFilePager;
    private int mCurrentPage;

    FragmentPaperSearchBinding binding;

    public FragmentPagerFile() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentPaperSearchBinding.inflate(inflater, container, false);
        RelativeLayout root = binding.getRoot();

        // init view
        mContext    = (MainActivity) getActivity();

        setUpInfoData();

        return root;
    }

    /**
     * Needs a FileFragment parent whose page list is already set. An index past the end of that
     * list makes get throw; the exception is printed and the grid gets no adapter.
     */
    public void setUpInfoData() {
        try {
            Bundle bundle   = getArguments();
            if (bundle != null) {
                // get current page
                mCurrentPage = bundle.getInt("index", 0);
            }

            FileFragment fileFragment = (FileFragment) getParentFragment();
            if (fileFragment != null && mCurrentPage >= 0) {
                mListFilePager  = fileFragment.getListFilePager();
                if (mListFilePager != null && mListFilePager.size() > 0) {
                    mListFile   = mListFilePager.get(mCurrentPage).getListFile();
                    // set adapter
                    mAdapter    = new FileAdapter(mContext, mListFile);
                    mAdapter.setISyrevioFileListener(mContext);
                    binding.gridPagerSearch.setAdapter(mAdapter);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    public void notifyData() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        binding = null;
        if (mAdapter != null) {
            mAdapter = null;
        }
    }

    /**
     * Walks the files in order, skipping any whose type is not 116 or 117. Each checked file gets
     * processing set to false. A file whose id plus "_U" equals idBook, ignoring case, stops the
     * walk, so later files keep their flag. Example: ids 5 and 9 with idBook "9_u" clear both and
     * then stop. The grid is refreshed even when nothing changed.
     */
    public void selectTrack(String idBook) {
        try {
            if (mListFile != null && mListFile.size() > 0) {
                for (FileObject fileObject : mListFile) {
                    if (fileObject.getType() != 116 && fileObject.getType() != 117) {
                        continue;
                    }
                    String id = String.valueOf(fileObject.getId()) + "_U";
                    if (idBook != null && id.equalsIgnoreCase(idBook)) {
                        fileObject.setProcessingData(false);
                        break;
                    }
                    fileObject.setProcessingData(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyData();
    }
}
