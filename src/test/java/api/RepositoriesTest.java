/*
 * Calls the real Retrofit services synchronously against BackendServer and checks the parsed
 * models and the counter. The server must be started, and backend.url set, before any repository
 * is created, because a repository keeps the base URL it was built with.
 */
package api;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import backend.BackendServer;

import com.garrelor.amazingfactsinhindi.AppStart;

import java.io.IOException;
import java.util.List;

import models.AdItem;
import models.Article;
import models.ArticleItem;
import models.Category;
import models.EarnMoneyItem;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import utils.AnalyticsLogger;

/** The two repositories and the counter, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RepositoriesTest {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() {
        // Also sets backend.url, so the repositories created by the tests below point at this
        // server.
        server = AppStart.backend();
    }

    @Test
    public void articlesRepositoryFillsCategoriesArticlesAndSlideImages() throws IOException {
        // execute runs the call on the test thread, so the main-thread callback executor plays no
        // part here.
        List<Category> categories = ArticlesRepository.getApi().fetchCategories().execute().body();
        assertEquals(3, categories.size());
        assertEquals(2, categories.get(1).getId());
        assertEquals("इतिहास", categories.get(1).getName());
        // The server answers with image URLs rooted at its own address, so the expected values are
        // built from server.url().
        assertEquals(server.url() + "images/category2.png", categories.get(1).getImageUrl());

        // Calls the static getApi through an instance, which resolves to the same service as
        // calling it on the class.
        List<Article> articles = ArticlesRepository.getInstance().getApi().fetchArticlesName(1, "Rashi Finer").execute().body();
        assertEquals(4, articles.size());
        assertEquals(server.url() + "images/slide3.png", articles.get(0).getImage());
        // The first article's id selects its slide images, so this checks how the two replies link
        // together.
        List<ArticleItem> slides = ArticlesRepository.getApi().fetchSlideImages(articles.get(0).getId()).execute().body();
        assertEquals(3, slides.size());
        assertEquals(server.url() + "images/slide3-2.png", slides.get(1).getImage());
    }

    @Test
    public void adsRepositoryFillsCounterAdAndEarnMoney() throws IOException {
        // The count of 3 is then used as the ad id, which this server's fetch_ads echoes back.
        int counter = AdsRepository.getInstance().getApi().fetchAdsCount().execute().body().getCount();
        assertEquals(3, counter);
        AdItem ad = AdsRepository.getApi().fetchAds(counter).execute().body();
        assertEquals(counter, ad.getId());
        assertEquals("web", ad.getType());
        assertEquals("https://example.org/", ad.getLink());
        assertEquals(server.url() + "images/ad3.png", ad.getImage());

        List<EarnMoneyItem> offers = AdsRepository.getApi().fetchEarnMoney(1).execute().body();
        assertEquals(2, offers.get(1).getId());
        assertEquals("https://example.org/offer/2", offers.get(1).getUrl());
        assertEquals(server.url() + "images/earn2.png", offers.get(1).getImage());
    }

    @Test
    public void updateCountIsCountedByTheServer() throws InterruptedException {
        // updateCount is asynchronous, so the server may not have counted either call yet when it
        // returns.
        AnalyticsLogger.updateCount(7, "likeplus");
        AnalyticsLogger.updateCount(7, "likeplus");
        // Polls for up to 100 × 50 ms = 5 s and stops as soon as both calls are counted.
        for (int i = 0; i < 100 && server.count("likeplus", 7) < 2; i++) {
            Thread.sleep(50);
        }
        assertEquals(2, server.count("likeplus", 7));
        // Counts are kept per type and id, so the other type stays at 0.
        assertEquals(0, server.count("likeminus", 7));
    }
}
