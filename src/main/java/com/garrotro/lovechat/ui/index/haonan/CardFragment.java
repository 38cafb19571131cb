/*
 * Displays one numbered card. newInstance stores an index and an image URL in the arguments, and
 * onCreateView loads the URL into the image with Glide and shows the index plus one as text.
 */
package com.garrotro.lovechat.ui.index.haonan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garrotro.lovechat.R;
import com.garrotro.lovechat.base.GlideApp;

public class CardFragment extends Fragment {
    /**
     * Instances must come from here, since onCreateView reads both arguments and getArguments
     * would otherwise be null.
     */
    public static CardFragment newInstance(int index, String url) {
        Bundle args = new Bundle();
        args.putInt("key", index);
        args.putString("img", url);
        CardFragment fragment = new CardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_haonan_card, container, false);
        TextView textView = (TextView) rootView.findViewById(R.id.tv_text);
        ImageView iv = (ImageView) rootView.findViewById(R.id.iv);
        String url = getArguments().getString("img");
        GlideApp.with(getContext()).load(url).into(iv);
        // Numbers shown are one-based: index 0 shows "1" and index 4 shows "5"; a missing key
        // falls back to 0, which shows "1".
        textView.setText("" + (getArguments().getInt("key", 0) + 1));
        return rootView;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
