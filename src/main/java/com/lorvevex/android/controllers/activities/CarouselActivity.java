/*
 * Shows a three-page carousel of fragments with a circle indicator, and its button moves on to the
 * CallNewPhoneNumber screen. onCreate inflates the layout, binds the views, builds a
 * SlidePagerAdapter on the support fragment manager and gives it to the pager before linking the
 * indicator to that pager. The adapter reads NUM_ITEMS for its page count and creates each page
 * fragment by position.
 */
package com.lorvevex.android.controllers.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvevex.android.R;
import com.lorvevex.android.controllers.fragments.carousel.CarouselOne;
import com.lorvevex.android.controllers.fragments.carousel.CarouselThree;
import com.lorvevex.android.controllers.fragments.carousel.CarouselTwo;
import com.lorvevex.android.utilities.utilssupportclasses.CirclePageIndicator;

public class CarouselActivity extends LogoutActivity {

    @Bind(R.id.wePager)
    ViewPager wePager;

    @Bind(R.id.pagerStarted)
    Button pagerStarted;

    SlidePagerAdapter mPagerAdapter;

    /**
     * Page count reported by getCount, so the pager asks getItem only for positions 0, 1 and 2.
     */
    static final int NUM_ITEMS = 3;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carousel_main);
        // Binding must follow setContentView because the bound ids are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        // The indicator is not a bound field, so it is found directly and linked after the pager
        // already has its adapter.
        CirclePageIndicator customIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
        mPagerAdapter = new SlidePagerAdapter(getSupportFragmentManager());
        wePager.setAdapter(mPagerAdapter);

        customIndicator.setViewPager(wePager);

        wePager.setAdapter(mPagerAdapter);

    }

    @OnClick(R.id.pagerStarted)
    void pagerStarted() {
        // Opens CallNewPhoneNumber and finishes this activity, so Back from the next screen does
        // not return to the carousel.
        Intent mainIntent = new Intent(CarouselActivity.this, CallNewPhoneNumber.class);
        startActivity(mainIntent);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    public class SlidePagerAdapter extends FragmentPagerAdapter {


        public SlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            if (position == 0) {
                return new CarouselOne();
            } else if (position == 1) {
                return new CarouselTwo();
            } else {
                return new CarouselThree();
            }
        }


        @Override
        public int getCount() {
            return NUM_ITEMS;

        }
    }

}
