/*
 * Inflates the search page layout and calls setUpInfoData once the view exists. setUpInfoData has
 * an empty body, and the page index, grid view, adapter and list fields are read only by
 * notifyData. notifyData refreshes the grid adapter only when one is present.
 */
package com.syvitro.smartlist.remote.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvitro.smartlist.remote.base.BaseFragment;
import com.syvitro.smartlist.remote.databinding.FragmentPaperSearchBinding;
import com.syvitro.smartlist.remote.object.SyrevioDataObject;
import com.syvitro.smartlist.remote.object.PageObject;
import com.syvitro.smartlist.remote.ui.adapter.SyrevioDataAdapter;
import com.syvitro.smartlist.remote.widget.view.DBGridView;

import java.util.ArrayList;

public class SearchFragment extends BaseFragment {

    private int mCurrentPage;
    private SyrevioDataAdapter mGridAdapter;
    private ArrayList<SyrevioDataObject> listPagerSearchObject;
    private DBGridView mGridPagerSearch;
    private ArrayList<PageObject> listPageObjects;
    FragmentPaperSearchBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The binding is kept in a field and is never cleared in onDestroyView.
        binding = FragmentPaperSearchBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after onCreateView, so the binding is already set when setUpInfoData is called.
        setUpInfoData();
    }

    public void notifyData() {
        // When mGridAdapter is null the call does nothing instead of failing.
        if (mGridAdapter != null) {
            mGridAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void setUpInfoData() {
    }
}
