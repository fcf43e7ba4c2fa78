package com.lorvevex.android.controllers.fragments.carousel;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvevex.android.R;

/**
 * Second intro page of CarouselActivity.
 */
public class CarouselTwo extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.carousel_two, container, false);
    }
}
