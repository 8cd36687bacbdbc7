/*
 * Shows the Old Testament book list. When the view is created, it reads the English and Amharic
 * book-name string arrays, parses each through BookNameManipulation, and passes the names and the
 * English chapter-count map to Book's static setters. It then binds both name lists to a
 * RecyclerView through an inner adapter. Tapping a row starts QuizListActivity with that book's
 * two names and its 1-based position as the book number.
 */
package com.bridevik.bibleversequiz.ui.oldtestament;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevik.bibleversequiz.QuizListActivity;
import com.bridevik.bibleversequiz.R;
import com.bridevik.bibleversequiz.databinding.FragmentOldTestamentBinding;
import com.bridevik.bibleversequiz.helper.Book;
import com.bridevik.bibleversequiz.helper.BookNameManipulation;

import java.util.List;

public class OldTestamentFragment extends Fragment {

    private static boolean firstTime = true;
    private static int prevSelectedPosition = 0;
    private static int prevSelectedChapterPosition = -1;
    private static int selectedBook = 1;

    private FragmentOldTestamentBinding binding;


    private RecyclerView recyclerViewBooks;
    private RecyclerView recyclerViewChapters;
    private ConstraintLayout constraintLayoutNewFragment;


    private static final String BOOK_CATEGORY = "old_testament";
    /**
     * These lists are static, so every instance of the fragment shares them, and each call to
     * onCreateView overwrites them.
     */
    private static  List<String> booksAmharicName;
    private static  List<String> booksEnglishName;
    private static BookNameManipulation bookNameManipulationEnglish;
    private BooksRecyclerViewAdapter booksAdapter;


    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {


        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = FragmentOldTestamentBinding.inflate(inflater, container, false);
        View root = binding.getRoot();


        recyclerViewBooks = root.findViewById(R.id.recycler_view_books);

        String[] stringArrayEnglish = requireContext().getResources()
                .getStringArray(R.array.list_items_books_english_old_testament);

        String[] stringArrayAmharic = requireContext().getResources()
                .getStringArray(R.array.list_items_books_amharic_old_testament);


        // Only the English parser supplies the chapter-count map handed to Book below; the Amharic
        // parser contributes names only.
        bookNameManipulationEnglish = new BookNameManipulation(stringArrayEnglish);
        BookNameManipulation bookNameManipulationAmharic = new BookNameManipulation(stringArrayAmharic);

        booksEnglishName = bookNameManipulationEnglish.getBookNames(BookNameManipulation.ENGLISH_NAMES);
        booksAmharicName = bookNameManipulationAmharic.getBookNames(BookNameManipulation.AMHARIC_NAMES);

        Book.setOldTestamentBookNamesChapterCounts(bookNameManipulationEnglish.getBookNameChapterCountHashMap());
        Book.setOldTestamentBookEnglishNames(booksEnglishName);
        Book.setOldTestamentBookAmharicNames(booksAmharicName);

        recyclerViewBooks.setLayoutManager(new LinearLayoutManager(this.getContext()));

        // The query argument is null; the adapter only stores it.
        booksAdapter = new BooksRecyclerViewAdapter(this.getContext(), booksAmharicName,  booksEnglishName,null);

        recyclerViewBooks.setAdapter(booksAdapter);

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the view hierarchy be released while the fragment instance
        // itself may live on.
        binding = null;
    }

    /**
     * The adapter is an inner, non-static class, so its row click handler can call the enclosing
     * fragment's requireContext and startActivity.
     */
    class BooksRecyclerViewAdapter extends
            RecyclerView.Adapter<BooksRecyclerViewAdapter.ViewHolder> {

        private List<String> amharicBookName;
        private List<String> englishBookName;
        private LayoutInflater mInflater;
        private Context context;
        private String query;
        public String selectedViewText;
        private boolean firstTime = true;



        // data is passed into the constructor
        public BooksRecyclerViewAdapter(Context context, List<String> amharicBookName, List<String> englishBookName,  String query) {
            this.mInflater = LayoutInflater.from(context);
            this.context = context;
            this.amharicBookName = amharicBookName;
            this.englishBookName = englishBookName;
            this.query = query;

        }

        // inflates the row layout from xml when needed
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.recycler_view_books_layout, parent, false);
            return new ViewHolder(view);
        }

        // binds the data to the TextView in each row
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {

            // Both lists are indexed by the same position, so they must be parallel: entry i in
            // each must name the same book.
            String amharicBookName = this.amharicBookName.get(position);
            String englishBookName = this.englishBookName.get(position);


            holder.textViewAmharicBookName.setText(englishBookName);
            holder.textViewEnglishBookName.setText(amharicBookName);
        }


        // total number of rows
        @Override
        public int getItemCount() {
            // The row count comes from the Amharic list alone, so the English list must hold at
            // least as many entries, because binding and clicks index it with the same positions.
            return amharicBookName.size();

        }

        @Override
        public long getItemId(int position) {
            return super.getItemId(position);
        }


        // stores and recycles views as they are scrolled off screen
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView textViewAmharicBookName;
            TextView textViewEnglishBookName;

            ViewHolder(View itemView) {
                super(itemView);
                textViewAmharicBookName = itemView.findViewById(R.id.text_view_amharic_book_name);
                textViewEnglishBookName = itemView.findViewById(R.id.text_view_english_book_name);


                // The holder is the row's own click listener, so onClick reads the row's position
                // at tap time rather than at the time the holder was created.
                itemView.setOnClickListener(this);
                System.out.println("@@size="+ amharicBookName.size());
            }

            @Override
            public void onClick(View view) {

                // requireContext throws IllegalStateException if the fragment is not attached to a
                // context when the tap arrives.
                Intent intent = new Intent(requireContext(), QuizListActivity.class);
                intent.putExtra("AmharicBookName",amharicBookName.get(getAdapterPosition()));
                intent.putExtra("EnglishBookName",englishBookName.get(getAdapterPosition()));
                // getAdapterPosition is 0-based, so the first row (position 0) is sent as
                // BookNumber 1, and the fifth row as 5.
                intent.putExtra("BookNumber",getAdapterPosition() + 1);
                startActivity(intent);

            }
        }

        public String getItemAmharicName(int position) {
            return amharicBookName.get(position);
        }

        public String getItemEnglishName(int position) {
            // Returns an empty string when the English list is null or empty. An out-of-range
            // position on a non-empty list still throws IndexOutOfBoundsException.
            if (englishBookName != null && englishBookName.size() != 0) {
                return englishBookName.get(position);
            }
            return "";
        }

    }}
