/*
 * Drives the user screens end to end against the stub server. Each test creates accounts and
 * services through the AppTest helpers, signs in and launches an activity. It then checks that
 * activity's views, the intent it starts or what the server recorded. The private helpers share
 * one pattern for lists backed by HomeAdapter: ids reads the rows loaded so far, and scrollUntil
 * keeps scrolling to the last row so later pages arrive. holder and row then bring a position or a
 * service id on screen before its view holder is read. Because rows load asynchronously, checks on
 * them sit inside or after a wait.
 */
package com.syrerio.myservices.jobs

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.syrerio.myservices.AppTest
import com.syrerio.myservices.R
import com.syrerio.myservices.utils.Helper
import com.syrerio.myservices.utils.RetrofitClient
import com.syrerio.myservices.view.activities.user.FavouritesActivity
import com.syrerio.myservices.view.activities.user.HomeActivity
import com.syrerio.myservices.view.activities.user.SearchResultsActivity
import com.syrerio.myservices.view.activities.user.ServiceDetailsActivity
import com.syrerio.myservices.view.adapters.HomeAdapter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer

/** Browsing, searching, favourites, details and deletion of services. */
class ServicesTest : AppTest() {

    /**
     * Gives the service ids of the rows HomeAdapter has loaded so far, in adapter order; services
     * on pages not yet fetched are absent, which is why callers scroll first.
     */
    private fun ids(rv: RecyclerView) = (rv.adapter as HomeAdapter).snapshot().items.map { it.id }

    /** Scrolls [rv] to its end until [done] holds, so further pages load. */
    private fun scrollUntil(rv: RecyclerView, done: () -> Boolean) = waitUntil("rows") {
        // Scrolling to the last loaded row is what makes the list ask for its next page; an empty
        // adapter is skipped because position -1 is not valid, and the condition is re-checked
        // after each scroll.
        rv.adapter!!.itemCount.let { if (it > 0) rv.scrollToPosition(it - 1) }
        done()
    }

    private fun holder(rv: RecyclerView, position: Int): RecyclerView.ViewHolder {
        // A RecyclerView only binds holders for positions laid out on screen, so
        // findViewHolderForAdapterPosition gives null for the rest until the scroll has been laid
        // out.
        rv.scrollToPosition(position)
        waitUntil("row $position") { rv.findViewHolderForAdapterPosition(position) != null }
        return rv.findViewHolderForAdapterPosition(position)!!
    }

    /**
     * Scrolls until the id has been paged in, then uses its index in the loaded list as the
     * adapter position; for example, if the id is the fourth loaded item, holder(rv, 3) is
     * returned.
     */
    private fun row(rv: RecyclerView, id: Int): HomeAdapter.ViewHolder {
        scrollUntil(rv) { id in ids(rv) }
        return holder(rv, ids(rv).indexOf(id)) as HomeAdapter.ViewHolder
    }

    /**
     * Identifies the heart by the resource id its drawable was created from, as Robolectric's
     * shadow records it, so it can be compared with R.mipmap values.
     */
    private fun heart(row: HomeAdapter.ViewHolder) = shadowOf(row.binding.ivFavourite.drawable).createdFromResId

    /** Homes page all services in two columns; a category or "All" filters; a provider sees only his own. */
    @Test
    fun homesPageEveryServiceAndFilterByCategory() {
        val provider = account("provider")
        // Twenty-five services in category 2 plus other in category 3 give the category filter
        // something to drop.
        val ids = (1..25).map { service(provider, "Browse $it", 2) }
        val other = service(provider, "Browse other", 3)
        // A second provider's service; the first provider's own home later must not contain it.
        service(account("provider"), "Foreign", 2)
        signIn(account("client"))
        val home = launch(HomeActivity::class.java)
        val rv = home.binding.rvHome
        assertEquals(2, (rv.layoutManager as GridLayoutManager).spanCount)
        // Four chips must be loaded before one is tapped; the chip at position 1 is the one whose
        // filter leaves only category_id 2, as checked just after.
        waitUntil("categories") { home.binding.rvCategories.adapter!!.itemCount == 4 }
        // With no filter, both categories' services are listed.
        scrollUntil(rv) { ids(rv).containsAll(ids + other) }
        click(holder(home.binding.rvCategories, 1).itemView)
        // Waits for both conditions at once, because the filtered list replaces the unfiltered one
        // asynchronously and other may still be present for a while.
        scrollUntil(rv) { ids(rv).containsAll(ids) && other !in ids(rv) }
        assertTrue((rv.adapter as HomeAdapter).snapshot().items.all { it.category_id == 2 })
        // Tapping All clears the filter, so other must come back.
        click(home.binding.rlAll)
        scrollUntil(rv) { other in ids(rv) }

        // Signed in as the provider, home lists exactly his 26 services and hides the heart on his
        // own rows.
        signIn(provider)
        val own = launch(HomeActivity::class.java).binding.rvHome
        scrollUntil(own) { own.adapter!!.itemCount == 26 }
        assertEquals((ids + other).toSet(), ids(own).toSet())
        assertEquals(View.GONE, row(own, other).binding.ivFavourite.visibility)
    }

    /** Homes in Arabic on a phone screen, text measured for real: the mirrored row starts beside "All" and its first chip filters. */
    @Test
    @Config(qualifiers = "w360dp-h740dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun arabicCategoriesRowStartsBesideAll() {
        val provider = account("provider")
        val first = service(provider, "Arabic first", 1)
        val other = service(provider, "Arabic other", 2)
        signIn(account("client"))
        // The language is stored before launch so HomeActivity starts mirrored.
        Helper.storeLang("ar", app)
        val home = launch(HomeActivity::class.java)
        val row = home.binding.rvCategories
        waitUntil("first chip") { row.findViewHolderForAdapterPosition(0) != null }
        val chip = row.findViewHolderForAdapterPosition(0)!!.itemView
        // In right-to-left, the first chip's right edge is the row's full width, and the row ends
        // where the All button begins, so All sits to the row's right.
        assertEquals(listOf(row.width, home.binding.rlAll.left), listOf(chip.right, row.right))
        val last = holder(row, 3).itemView
        // After scrolling to it, the fourth chip lies wholly inside the row's bounds, with nothing
        // cut off at either side.
        assertTrue(last.left >= 0 && last.right <= row.width)
        // In this layout chip 0 filters to category 1.
        click(holder(row, 0).itemView)
        val rv = home.binding.rvHome
        scrollUntil(rv) { first in ids(rv) && other !in ids(rv) }
        assertTrue((rv.adapter as HomeAdapter).snapshot().items.all { it.category_id == 1 })
    }

    /** A keyboard search lists every match in the chosen category; an empty search marks the field. */
    @Test
    fun searchListsMatchesInTheChosenCategory() {
        val provider = account("provider")
        // The search word carries this provider's mobile; the count of 25 below relies on no other
        // service name containing it.
        val word = "Find${provider.mobile}"
        val ids = (1..25).map { service(provider, "$word $it", 3) }
        // A 26th match in category 4, which the chosen category must exclude.
        service(provider, "$word elsewhere", 4)
        signIn(account("client"))
        val home = launch(HomeActivity::class.java)
        // Searching with an empty field sets the field's error text instead of opening results.
        click(home.binding.ivSearch)
        assertEquals(home.getString(R.string.searchForACityOrDistrict), home.binding.etSearch.error?.toString())
        // Chip 2 is the category whose 25 matches are expected, since the category 4 service must
        // be left out.
        click(holder(home.binding.rvCategories, 2).itemView)
        home.binding.etSearch.setText(word)
        // Simulates the keyboard's search key, which is the path that opens SearchResultsActivity.
        home.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val rv = (follow(home) as SearchResultsActivity).binding.rvSearchResults
        scrollUntil(rv) { rv.adapter!!.itemCount == 25 }
        assertEquals(ids.toSet(), ids(rv).toSet())
    }

    /** The heart toggles the favourite on the server and its icon; the favourites screen lists all. */
    @Test
    fun heartTogglesFavouritesAndTheScreenListsThem() {
        val ids = account("provider").let { p -> (1..25).map { service(p, "Liked $it") } }
        val client = account("client")
        // signIn returns the session whose token authorises the direct API calls below.
        val auth = "Bearer ${signIn(client).token}"
        val none = launch(FavouritesActivity::class.java)
        // Before any favourite exists, the favourites screen shows its no-data view.
        waitUntil("no-data view") { none.binding.linearNoData.visibility == View.VISIBLE }
        // All but the first service are made favourites straight through the API, so the UI tap
        // then adds the 25th.
        runBlocking { ids.drop(1).forEach { RetrofitClient.apiInterface.favouriteService(auth, "$it") } }
        val row = row(launch(HomeActivity::class.java).binding.rvHome, ids[0])
        // The first service is not yet a favourite, so its heart starts empty.
        assertEquals(R.mipmap.favourite_empty, heart(row))
        click(row.binding.ivFavourite)
        // Waits on the server's record rather than the icon, so the icon check that follows runs
        // after the request completed.
        waitUntil("favourite stored") { StubServer.favourites[client.id]!!.size == 25 }
        assertEquals(R.mipmap.favourite, heart(row))
        val list = launch(FavouritesActivity::class.java).binding.rvFavourites
        scrollUntil(list) { list.adapter!!.itemCount == 25 }
        assertEquals(ids.toSet(), ids(list).toSet())
        // The same holder is tapped again, which must remove the favourite on the server and empty
        // the heart.
        click(row.binding.ivFavourite)
        waitUntil("favourite removed") { ids[0] !in StubServer.favourites[client.id]!! }
        assertEquals(R.mipmap.favourite_empty, heart(row))
    }

    /** A row opens the service's details, image and map marker; an unknown service gives the server's message. */
    @Test
    fun rowOpensServiceDetails() {
        val provider = account("provider")
        val title = "Detailed ${provider.mobile}"
        // The details below expect category 4 to read as Carpentry.
        val id = service(provider, title, 4)
        signIn(account("client"))
        val home = launch(HomeActivity::class.java)
        click(row(home.binding.rvHome, id).itemView)
        val intent = nextStarted(home)
        // The tapped row's intent carries id, lat and lng as strings; a service made by service()
        // is expected at 24.7, 46.7.
        assertEquals(listOf("$id", "24.7", "46.7"), listOf("id", "lat", "lng").map { intent.getStringExtra(it) })
        // Launched with the captured intent so the details screen receives the same extras.
        val details = launch(ServiceDetailsActivity::class.java, intent)
        val b = details.binding
        waitUntil("details") { b.tvTitle.text.toString() == title }
        // The comparison is exact, so the price text must keep its spacing, including two spaces
        // before SAR.
        assertEquals(
            listOf(provider.name, "From 10 : 20  SAR", "Damascus", "Carpentry", "About $title", provider.mobile),
            listOf(b.tvOwnerName, b.tvPrice, b.tvCity, b.tvCategory, b.tvDescription, b.tvProviderNumber).map { it.text.toString() }
        )
        // A loaded image must replace the ic_image placeholder drawable.
        assertTrue(shadowOf(b.ivImage.drawable).createdFromResId != R.drawable.ic_image)
        // A client viewing another's service gets no delete control.
        assertEquals(View.GONE, b.tvDelete.visibility)
        var map: GoogleMap? = null
        // The map is only available through this callback, so the marker count is polled until
        // exactly one marker exists.
        b.mapView.getMapAsync { map = it }
        waitUntil("marker") { map?.markers?.size == 1 }
        assertEquals(LatLng(24.7, 46.7), map!!.markers[0].position)
        assertEquals(title, map!!.markers[0].title)

        // Id 0 matches no service, so the server's not-found message appears as a toast.
        launch(ServiceDetailsActivity::class.java, Intent().putExtra("id", "0"))
        waitToast("Service not found")
    }

    /** A provider deletes his service from its details and it leaves his home; another's is refused. */
    @Test
    fun providerDeletesHisService() {
        val provider = account("provider")
        val keep = service(provider, "Kept")
        val gone = service(provider, "Gone")
        val foreign = service(account("provider"), "Foreign")
        signIn(provider)
        val home = launch(HomeActivity::class.java)
        click(row(home.binding.rvHome, gone).itemView)
        val details = follow(home) as ServiceDetailsActivity
        // The owner sees the delete control; tapping it deletes on the server and then starts
        // home.
        click(details.binding.tvDelete)
        waitToast("Service deleted")
        assertFalse(gone in StubServer.services)
        // follow gives the activity that details started, which must be HomeActivity.
        val rv = (follow(details) as HomeActivity).binding.rvHome
        // Only keep remains in his list; foreign was never there, because home shows the
        // provider's own services.
        scrollUntil(rv) { ids(rv) == listOf(keep) }

        // Deleting another provider's service, opened directly by id, is refused with the
        // not-found message, and that service stays on the server.
        click(launch(ServiceDetailsActivity::class.java, Intent().putExtra("id", "$foreign")).binding.tvDelete)
        waitToast("Service not found")
        assertTrue(foreign in StubServer.services)
    }
}
