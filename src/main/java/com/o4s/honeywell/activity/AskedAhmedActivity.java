/*
 * Shows questions from a string array in a RecyclerView and narrows them as the user types. The
 * adapter receives a copy of the questions and a click callback. The search field's listener
 * passes each new text to the adapter's filter, and the callback looks up the answer in a parallel
 * array and shows it in an AlertDialog.
 */
package com.o4s.honeywell.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.o4s.honeywell.R;
import com.o4s.honeywell.adapter.AskAhemdAdapter;
import com.o4s.honeywell.baseclass.BaseActivity;
import com.o4s.commons.uiutils.DEditText;
import com.o4s.commons.uiutils.DTextView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * "Ask an expert": the common questions, filtered by the search field; tapping a question shows
 * its answer.
 */
public class AskedAhmedActivity extends BaseActivity {

    private ImageView ivBack;
    private DTextView tvTitle;
    private DEditText etSearch;
    private RecyclerView recyclerView;
    private Context context;
    private AskAhemdAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asked_ahmed);
        context = this;
        ivBack = findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitle);
        etSearch = findViewById(R.id.etSearch);
        recyclerView = findViewById(R.id.recyclerView);

        ivBack.setOnClickListener(v -> onBackPressed());
        tvTitle.setText(R.string.ask_an_expert);

        // The two arrays pair by index: answers[i] answers questions[i]. A question text listed
        // twice always gets the answer of its first copy, because indexOf returns the first match.
        String[] questions = getResources().getStringArray(R.array.ask_ahmed_questions);
        String[] answers = getResources().getStringArray(R.array.ask_ahmed_answers);

        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter's position is within the filtered list, so the answer is found by the
        // question's text.
        adapter = new AskAhemdAdapter(context, (question, position) ->
                new AlertDialog.Builder(context)
                        .setTitle(question)
                        .setMessage(answers[Arrays.asList(questions).indexOf(question)])
                        .setPositiveButton(R.string.close, null)
                        .show());
        recyclerView.setAdapter(adapter);
        // The ArrayList copy is a resizable list, unlike the fixed-size view that Arrays.asList
        // returns.
        adapter.addAll(new ArrayList<>(Arrays.asList(questions)));

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every text change, including deletions. Filter.filter does its work
                // off the main thread and publishes later, so results can trail fast typing.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
