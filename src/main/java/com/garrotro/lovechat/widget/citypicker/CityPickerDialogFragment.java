/*
 * Keeps one mixed list, rows, that the ListView adapter reads directly: String entries are grey
 * section headers, City entries are pickable cities, and an Integer entry holds the locate state
 * and stands in for the located city while none is shown. buildRows regenerates the whole list
 * from the located city, the locate state, the hot cities, the full city list and the search
 * keyword, then notifies the adapter. Typing, a location result and a tap that starts locating all
 * go through buildRows. Clicks are dispatched by the type of the tapped row.
 */
package com.garrotro.lovechat.widget.citypicker;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.garrotro.lovechat.R;
import com.garrotro.lovechat.widget.citypicker.adapter.OnPickListener;
import com.garrotro.lovechat.widget.citypicker.db.DBManager;
import com.garrotro.lovechat.widget.citypicker.model.City;
import com.garrotro.lovechat.widget.citypicker.model.HotCity;
import com.garrotro.lovechat.widget.citypicker.model.LocateState;
import com.garrotro.lovechat.widget.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen list: the located city first, then the hot cities, then every city; the search box
 * filters the list by name or pinyin. Tapping the located row while it has no city asks the app
 * to locate (OnPickListener.onLocate).
 */
public class CityPickerDialogFragment extends DialogFragment {

    private static final int TYPE_SECTION = 0;
    private static final int TYPE_CITY = 1;

    private OnPickListener mOnPickListener;
    private LocatedCity mLocatedCity;
    private List<HotCity> mHotCities;
    /**
     * Starts as FAILURE, so with no located city supplied the first row offers a retry instead of
     * a city.
     */
    private int locateState = LocateState.FAILURE;
    private int mAnimStyle;
    private boolean enableAnim;

    /**
     * Row i of the ListView is rows.get(i); the adapter and onRowClick both index it by list
     * position.
     */
    private final List<Object> rows = new ArrayList<>();
    private List<City> mAllCities;
    private RowAdapter mAdapter;
    private String keyword = "";

    public static CityPickerDialogFragment newInstance(boolean enable) {
        CityPickerDialogFragment fragment = new CityPickerDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean("cp_enable_anim", enable);
        fragment.setArguments(args);
        return fragment;
    }

    public void setLocatedCity(LocatedCity location) {
        mLocatedCity = location;
        // A null city maps to FAILURE, which buildRows shows as the retry row; a non-null city
        // maps to SUCCESS, which shows the city itself.
        locateState = location == null ? LocateState.FAILURE : LocateState.SUCCESS;
    }

    public void setHotCities(List<HotCity> data) {
        mHotCities = data;
    }

    public void setAnimationStyle(int style) {
        mAnimStyle = style;
    }

    public void setOnPickListener(OnPickListener listener) {
        mOnPickListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.AppTheme);
        if (getArguments() != null) {
            enableAnim = getArguments().getBoolean("cp_enable_anim");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cp_dialog_city_picker, container, false);
        // Must be loaded before the buildRows call below, which iterates mAllCities when there is
        // no keyword.
        mAllCities = new DBManager(getContext()).getAllCities();

        ListView listView = view.findViewById(R.id.cp_city_list);
        mAdapter = new RowAdapter();
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener((parent, v, position, id) -> onRowClick(position));
        // mAdapter is assigned first because buildRows ends with notifyDataSetChanged on it.
        buildRows();

        EditText search = view.findViewById(R.id.cp_search_box);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so a keyword made only of spaces brings back the full list.
                keyword = s.toString().trim();
                buildRows();
            }
        });

        view.findViewById(R.id.cp_cancel).setOnClickListener(v -> {
            // dismiss() does not go through onCancel, so the listener is told here.
            dismiss();
            if (mOnPickListener != null) mOnPickListener.onCancel();
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // A style of 0, the default when setAnimationStyle was never called, leaves the window
            // animations untouched.
            if (enableAnim && mAnimStyle != 0) window.setWindowAnimations(mAnimStyle);
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (mOnPickListener != null) mOnPickListener.onCancel();
    }

    /**
     * Called through CityPicker.locateComplete.
     */
    public void locationChanged(LocatedCity location, int state) {
        mLocatedCity = location;
        locateState = state;
        // Before onCreateView the adapter is null, so only the fields are stored; the buildRows
        // call in onCreateView then shows them.
        if (mAdapter != null) buildRows();
    }

    private void buildRows() {
        rows.clear();
        if (TextUtils.isEmpty(keyword)) {
            rows.add("当前定位城市");
            // The City goes in only when one is known and the state is SUCCESS; otherwise the
            // Integer state is stored, so getView can show the locating or failure text.
            rows.add(mLocatedCity != null && locateState == LocateState.SUCCESS
                    ? mLocatedCity : Integer.valueOf(locateState));
            if (mHotCities != null && !mHotCities.isEmpty()) {
                rows.add("热门城市");
                rows.addAll(mHotCities);
            }
            String section = null;
            // mAllCities is sorted by pinyin, so each section forms one run and gets one header:
            // changchun, changsha, chengdu and chongqing all fall under a single C header.
            for (City city : mAllCities) {
                if (!city.getSection().equals(section)) {
                    section = city.getSection();
                    rows.add(section);
                }
                rows.add(city);
            }
        } else {
            // Each keyword change queries DBManager again; an empty result is a single String row,
            // styled like a header and made unclickable by isEnabled.
            List<City> found = new DBManager(getContext()).searchCity(keyword);
            if (found.isEmpty()) {
                rows.add("没有找到相关城市");
            } else {
                rows.addAll(found);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    private void onRowClick(int position) {
        Object row = rows.get(position);
        if (row instanceof City) {
            dismiss();
            // position is the row's index in rows, headers included, not an index into the city
            // list.
            if (mOnPickListener != null) mOnPickListener.onPick(position, (City) row);
        } else if (row instanceof Integer && locateState != LocateState.LOCATING) {
            locateState = LocateState.LOCATING;
            buildRows();
            if (mOnPickListener != null) mOnPickListener.onLocate();
        }
    }

    private class RowAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Object getItem(int position) {
            return rows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return rows.get(position) instanceof String ? TYPE_SECTION : TYPE_CITY;
        }

        @Override
        public boolean isEnabled(int position) {
            // Header rows are disabled, so the ListView reports no clicks on them; City and
            // Integer rows stay clickable.
            return getItemViewType(position) == TYPE_CITY;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cp_list_item_city, parent, false);
            }
            TextView tv = convertView.findViewById(R.id.cp_list_item_name);
            Object row = rows.get(position);
            if (row instanceof String) {
                tv.setText((String) row);
                // Text and background colours are set on every bind because a recycled view keeps
                // whatever it was last given.
                tv.setTextColor(Color.GRAY);
                convertView.setBackgroundColor(Color.parseColor("#F4F4F4"));
            } else {
                tv.setTextColor(Color.BLACK);
                convertView.setBackgroundColor(Color.WHITE);
                if (row instanceof City) {
                    tv.setText(((City) row).getName());
                } else {
                    // Here the row is the Integer locate state: LOCATING gets the locating text,
                    // any other value the failure-and-retry text.
                    int state = (Integer) row;
                    tv.setText(state == LocateState.LOCATING ? "正在定位…" : "定位失败，点击重新定位");
                }
            }
            return convertView;
        }
    }
}
