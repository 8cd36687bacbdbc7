/*
 * Lists New Testament books in a RecyclerView, showing an English and an Amharic name per row.
 * Tapping a row opens QuizListActivity for that book. onCreateView reads two string-array
 * resources, runs each through BookNameManipulation to get name lists, and publishes them with the
 * English chapter-count map through Book's static setters. It then binds the adapter. The adapter
 * pairs the two lists by position, and its ViewHolder turns a row position into the extras passed
 * to the next screen.
 */
package com.bridevik.bibleversequiz.ui.newtestament;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevik.bibleversequiz.QuizListActivity;
import com.bridevik.bibleversequiz.R;
import com.bridevik.bibleversequiz.databinding.FragmentNewTestamentBinding;
import com.bridevik.bibleversequiz.helper.AABUtility;
import com.bridevik.bibleversequiz.helper.Book;
import com.bridevik.bibleversequiz.helper.BookNameManipulation;

import java.util.List;

public class NewTestamentFragment extends Fragment {

    private FragmentNewTestamentBinding binding;
    private static final String BOOK_CATEGORY = "new_testament";
    /**
     * These static lists are shared by every instance of the fragment and are replaced each time a
     * view is created.
     */
    private static List<String> booksEnglishName;
    private static List<String> booksAmharicName;
    private static boolean firstTime = true;

    private static int selectedBook = 1;

    private ConstraintLayout constraintLayoutNewFragment;

    private static int prevSelectedChapterPosition = -1;
    private static int prevSelectedPosition = 0;

    private RecyclerView recyclerViewBooks;
    private RecyclerView recyclerViewChapters;

    private BooksRecyclerViewAdapter booksAdapter;

    /**
     * Static, so it keeps the most recently created English parser across fragment instances.
     */
    private static BookNameManipulation bookNameManipulationEnglish;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentNewTestamentBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        recyclerViewBooks = root.findViewById(R.id.recycler_view_books);

        // The two arrays are used in parallel by row position. The English list must have at least
        // as many entries as the Amharic list, because the adapter counts rows from the Amharic
        // one.
        String[] stringArrayEnglish = requireContext().getResources().getStringArray(R.array.list_items_books_english_new_testament);

        String[] stringArrayAmharic = requireContext().getResources().getStringArray(R.array.list_items_books_amharic_new_testament);

        bookNameManipulationEnglish = new BookNameManipulation(stringArrayEnglish);
        BookNameManipulation bookNameManipulationAmharic = new BookNameManipulation(stringArrayAmharic);

        booksEnglishName = bookNameManipulationEnglish.getBookNames(BookNameManipulation.ENGLISH_NAMES);
        booksAmharicName = bookNameManipulationAmharic.getBookNames(BookNameManipulation.AMHARIC_NAMES);

        // Book's shared New Testament name and chapter-count tables are refilled with this
        // fragment's lists each time its view is created.
        Book.setNewTestamentBookNamesChapterCounts(bookNameManipulationEnglish.getBookNameChapterCountHashMap());
        Book.setNewTestamentBookEnglishNames(booksEnglishName);
        Book.setNewTestamentBookAmharicNames(booksAmharicName);

        recyclerViewBooks.setLayoutManager(new LinearLayoutManager(getContext()));

        // The same list objects published to Book above back the adapter.
        booksAdapter = new BooksRecyclerViewAdapter(getContext(),
                booksAmharicName
                , booksEnglishName, null);
        recyclerViewBooks.setAdapter(booksAdapter);

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * An inner, non-static class so its ViewHolder can call the enclosing fragment's
     * requireContext and startActivity.
     */
    class BooksRecyclerViewAdapter extends RecyclerView.Adapter<BooksRecyclerViewAdapter.ViewHolder> {
        public String selectedViewText;
        private boolean firstTime = true;

        private LayoutInflater mInflater;
        private Context context;
        private List<String> amharicBookName;
        private List<String> englishBookName;
        private String query;

        public BooksRecyclerViewAdapter(Context context
                , List<String> amharicBookName
                , List<String> englishBookName, String query) {
            this.mInflater = LayoutInflater.from(context);
            this.context = context;
            this.amharicBookName = amharicBookName;
            this.englishBookName = englishBookName;
            this.query = query;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = mInflater.inflate(R.layout.recycler_view_books_layout, parent,
                    false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {

            String amharicName = amharicBookName.get(position);
            String englishName = englishBookName.get(position);

            holder.textViewAmharicBookName.setText(englishName);
            holder.textViewEnglishBookName.setText(amharicName);
        }

        @Override
        public int getItemCount() {
            // The row count comes from the Amharic list, while binding and clicks also index the
            // English list at the same position.
            return amharicBookName.size();
        }

        @Override
        public long getItemId(int position) {
            return super.getItemId(position);
        }

        public String getItemAmharicName(int position) {
            return amharicBookName.get(position);
        }

        /**
         * Returns "" when the English list is null or empty. getItemAmharicName has no such guard.
         */
        public String getItemEnglishName(int position) {
            if (englishBookName == null || englishBookName.size() == 0) return "";
            else
                return englishBookName.get(position);
        }

        /**
         * Each ViewHolder is also the click listener for its own row.
         */
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            TextView textViewAmharicBookName;
            TextView textViewEnglishBookName;

            ViewHolder(View view) {
                super(view);

                textViewAmharicBookName = view.findViewById(R.id.text_view_amharic_book_name);
                textViewEnglishBookName = view.findViewById(R.id.text_view_english_book_name);

                // The whole row view is clickable, not just the text.
                view.setOnClickListener(this);

                System.out.println("@@size=" + amharicBookName.size());
            }

            @Override
            public void onClick(View view) {

                Intent intent = new Intent(requireContext(), QuizListActivity.class);
                // getAdapterPosition is read at click time, so the extras match the row's current
                // position.
                intent.putExtra("AmharicBookName", amharicBookName.get(getAdapterPosition()));
                intent.putExtra("EnglishBookName", englishBookName.get(getAdapterPosition()));

                if (AABUtility.selected_bible_version != 0) {
                    // Book numbers continue past the Old Testament: the first row sends 40, and
                    // the third sends 42.
                    intent.putExtra("BookNumber", getAdapterPosition() + 40);
                } else {
                    intent.putExtra("BookNumber", getAdapterPosition() + 40);
                }

                startActivity(intent);
            }
        }


    }

}
