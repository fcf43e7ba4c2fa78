/*
 * Shows a vertical RecyclerView over the strings in sCheeseStrings, wrapped in a sectioned adapter
 * that adds section rows with a date label. onCreate builds the base SimpleAdapter once, then adds
 * one Section per string. On each pass it builds a new SectionedRecyclerView around the same base
 * adapter, gives it every Section so far, and installs it. The adapter left on the RecyclerView
 * after the loop holds one Section for every string.
 */
package com.lorvevex.android.sectionedrecycler;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lorvevex.android.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    RecyclerView mRecyclerView;
    SimpleAdapter mAdapter;
    /**
     * Grows by one Section per loop pass, so its final size equals the length of sCheeseStrings.
     */
    List<Section> sectionArrayList;

    /**
     * Serves both as the rows of the base adapter and as the count of sections built in onCreate.
     */
    private String[] sCheeseStrings = {
            "Cheese", "Pepperoni", "Black Olives", "Cheese", "Pepperoni", "Black Olives",
            "Cheese", "Pepperoni", "Black Olives", "Cheese", "Pepperoni", "Black Olives",
            "Pepperoni", "Black Olives", "Cheese", "Pepperoni", "Black Olives", "Cheese",
            "Pepperoni", "Black Olives", "Cheese", "Pepperoni", "Black Olives", "Cheese",
            "Pepperoni", "Black Olives", "Cheese", "Pepperoni", "Black Olives", "Cheese",
            "Pepperoni", "Black Olives", "Pepperoni", "Black Olives", "Cheese", "Pepperoni",
            "Black Olives", "Pepperoni", "Black Olives", "Cheese", "Pepperoni", "Black Olives",
            "Pepperoni", "Black Olives", "Cheese", "Pepperoni", "Black Olives", "Pepperoni",
            "Black Olives", "Cheese", "Pepperoni", "Black Olives", "Pepperoni", "Black Olives",
            "Cheese", "Pepperoni", "Black Olives", "Pepperoni", "Black Olives", "Cheese",
            "Pepperoni", "Black Olives", "Pepperoni", "Black Olives", "Cheese", "Pepperoni",
            "Black Olives", "Pepperoni", "Black Olives", "Cheese", "Pepperoni", "Black Olives",
            "Pepperoni", "Black Olives", "Cheese", "Pepperoni", "Black Olives", "Pepperoni",
            "Black Olives", "Cheese", "Pepperoni", "Black Olives", "Pepperoni", "Black Olives",
            "Cheese", "Pepperoni", "Black Olives", "Pepperoni", "Black Olives", "Cheese",
            "Pepperoni", "Black Olives", "Pepperoni", "Black Olives", "Cheese", "Pepperoni",
            "Black Olives", "Pepperoni", "Black Olives", "Cheese", "Pepperoni", "Black Olives",
            "Pepperoni", "Black Olives", "Cheese", "Pepperoni", "Black Olives", "Pepperoni",
            "Black Olives", "Cheese", "Pepperoni", "Black Olives", "Pepperoni", "Black Olives",
            "Cheese", "Pepperoni", "Black Olives", "Pepperoni", "Black Olives", "Cheese",
            "Pepperoni", "Black Olives", "Pepperoni", "Black Olives", "Cheese", "Pepperoni",
            "Black Olives", "Pepperoni", "Black Olives", "Cheese", "Pepperoni", "Black Olives",
            "Pepperoni", "Black Olives", "Cheese", "Pepperoni", "Black Olives"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mRecyclerView = (RecyclerView) findViewById(R.id.sectionedRecycler);
        // Tells the RecyclerView that content changes never resize the view itself, so it can skip
        // a full relayout when items change.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = new SimpleAdapter(this, sCheeseStrings);

        sectionArrayList = new ArrayList<>();

        // A single Date is taken once before the loop, so every section gets the same formatted
        // label.
        Date date = new Date();
        date.getDate();
        for (int i = 0; i<sCheeseStrings.length; i++) {

            // The first argument starts at 5 and rises by one per string: i=0 gives 5, i=1 gives
            // 6, and so on.
            sectionArrayList.add(new Section(5+i, SmartDateTimeUtil.getDateString_shortAndSmart(date)));
            // Sized to the list so toArray fills this array instead of allocating another one.
            Section[] dummy = new Section[sectionArrayList.size()];
            // Each pass makes a fresh sectioned adapter with the section row layout, its text view
            // id and the shared base adapter, and the adapter set here replaces the previous one.
            SectionedRecyclerView mSectionedAdapter = new
                    SectionedRecyclerView(this,R.layout.sectioned_chat_row,R.id.section_text,mAdapter);
            mSectionedAdapter.setSections(sectionArrayList.toArray(dummy));
            mRecyclerView.setAdapter(mSectionedAdapter);
        }

    }
}
