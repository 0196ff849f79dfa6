/*
 * Drives the app's view models and network clients directly rather than through activities,
 * blocking with waitUntil until their LiveData settles. The album view model is checked for
 * simplified and traditional titles and for its error path. The page-ad view model is checked
 * against ads that shared preferences already mark as shown yesterday, so each one is offered once
 * today. The splash Retrofit client is called through a blocking coroutine, and the web view model
 * must hand back the bundle it saved.
 */
package com.valnora.geography;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import com.valnora.geography.model.Ad;
import com.valnora.geography.model.DetailViewModel;
import com.valnora.geography.model.IPageAdViewModel;
import com.valnora.geography.model.Picture;
import com.valnora.geography.model.SplashAdData;
import com.valnora.geography.network.SplashRetrofitClient;
import com.valnora.geography.network.WebViewViewModel;

import java.time.LocalDate;
import java.util.List;
import java.util.Set;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import retrofit2.Response;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class OtherVersionModelsTest extends AppTestCase {

    /**
     * Builds the view model and blocks until its loading flag drops, so callers read settled
     * values; true yields the simplified titles and false the traditional ones, as the first test
     * shows.
     */
    private static DetailViewModel detail(String id, boolean jianti) {
        DetailViewModel vm = new DetailViewModel(id, jianti);
        waitUntil(() -> !vm.isLoading().getValue());
        return vm;
    }

    @Test
    public void detailViewModelLoadsAnAlbumOrSetsTheError() {
        List<Picture> pictures = detail("101", true).getPictures().getValue();
        assertEquals(3, pictures.size());
        assertEquals("珠穆朗玛峰", pictures.get(0).getTitle());
        assertEquals("珠穆朗瑪峰", detail("101", false).getPictures().getValue().get(0).getTitle());
        // An id with no album still ends loading, with an error set and an empty, non-null picture
        // list.
        DetailViewModel unknown = detail("999", true);
        assertNotNull(unknown.getError().getValue());
        assertTrue(unknown.getPictures().getValue().isEmpty());
    }

    /**
     * Waits for the ad data to arrive, since getRandomAd draws from it.
     */
    private static IPageAdViewModel ads(Context context) {
        IPageAdViewModel vm = new IPageAdViewModel(context);
        waitUntil(() -> vm.getAdData().getValue() != null);
        return vm;
    }

    @Test
    public void pageAdsAreGivenOncePerDay() {
        Context app = RuntimeEnvironment.getApplication();
        // Each ad id is stored with an ISO date string; marks from yesterday must not block
        // showing the ads today.
        String yesterday = LocalDate.now().minusDays(1).toString();
        app.getSharedPreferences("AdPreferences", Context.MODE_PRIVATE).edit()
                .putStringSet("shownAds", Set.of("9001", "9002", "9003"))
                .putString("9001", yesterday).putString("9002", yesterday).putString("9003", yesterday).commit();
        IPageAdViewModel vm = ads(app);
        // Each of the three ads is drawn once, and marking it shown removes it from today's
        // choices, so a fourth draw yields null.
        for (int i = 0; i < 3; i++) {
            Ad ad = vm.getRandomAd();
            assertTrue(Set.of("9001", "9002", "9003").contains(ad.getId()));
            vm.markAdAsShown(ad.getId());
        }
        assertNull(vm.getRandomAd());
        // A fresh view model reads the same preferences, so the daily marks outlive the instance.
        assertNull(ads(app).getRandomAd());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void splashClientReachesItsServiceAndWebViewStateIsKept() throws InterruptedException {
        // The service method is a suspend function, so the lambda passes the coroutine's
        // continuation as its last argument; the cast is needed because runBlocking's result
        // reaches Java as Object here.
        Response<SplashAdData> splash = (Response<SplashAdData>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> SplashRetrofitClient.INSTANCE.getSplashApiService().getSplashAdData(cont));
        assertEquals("3", splash.body().getTimeOut());

        WebViewViewModel web = new WebViewViewModel();
        Bundle state = new Bundle();
        web.saveState(state);
        // Polled rather than read once, so the bundle may reach the model after saveState returns;
        // == requires the very same instance back.
        waitUntil(() -> web.restoreState() == state);
    }
}
