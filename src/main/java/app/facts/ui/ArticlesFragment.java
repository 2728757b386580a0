/*
 * Shows a paged list of articles in a RecyclerView backed by a SlideAdapter over the articles
 * list. The first page is requested from onViewCreated only when the device is online.
 * PaginationScrollListener is given this fragment for later pages, and each request's answer goes
 * to an ArticlesLoadCallback that also gets this fragment.
 */
package app.facts.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.SlideAdapter;
import g4.l_2;
import models.Article;
import api.ArticlesRepository;
import utils.NetworkUtils;

import com.garrelor.amazingfactsinhindi.MainActivity;
import com.garrelor.amazingfactsinhindi.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

public class ArticlesFragment extends androidx.fragment.app.Fragment {
    public static final int START_INDEX = 0;
    public static final int FIRST_PAGE = 1;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public SlideAdapter adapter;
    public FloatingActionButton fab;
    public List<Article> articles;

    /**
     * Number of the next page to request; loadArticles reads it and then raises it by one.
     */
    public int page = 1;
    public MainActivity mainActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host must be a MainActivity, or this cast throws ClassCastException on attach.
        mainActivity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_articles, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
       l_2.a(mainActivity, new EmptyAction());

        fab = view.findViewById(R.id.fabHome);
        progressBar = view.findViewById(R.id.progress_bar);
        recyclerView =  view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        recyclerView.setHasFixedSize(true);

        articles = new ArrayList<>();

        adapter = new SlideAdapter(getActivity(), articles);
        recyclerView.setAdapter(adapter);

        if (NetworkUtils.isOnline(mainActivity)) {
            loadArticles();
        } else {
            Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
        }

        // scroll back to the top
        fab.setOnClickListener(new ScrollToTopClickListener(this));

        // Offline, no request was made, so the spinner is set invisible. Online, it stays visible,
        // as loadArticles left it.
        progressBar.setVisibility(NetworkUtils.isOnline(mainActivity) ? View.VISIBLE : View.INVISIBLE);
        recyclerView.addOnScrollListener(new PaginationScrollListener(this));
    }

    /**
     * The request uses the page number read before the increment, so the first call asks for page
     * 1 and the next for page 2. The counter moves on as soon as the request is queued, not when
     * the answer arrives.
     */
    public final void loadArticles() {
        int page = this.page;
        String imageName = "Amazing Facts Hindi";
        progressBar.setVisibility(View.VISIBLE);
        ArticlesRepository articlesRepository = ArticlesRepository.getInstance();
        articlesRepository.getApi().fetchArticlesNew(page, imageName).enqueue(new ArticlesLoadCallback(this));
        this.page++;
    }

}
