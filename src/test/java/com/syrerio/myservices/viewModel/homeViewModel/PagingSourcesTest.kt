/*
 * Loads pages straight from the five paging sources against the stub server, with no adapter
 * involved. A refresh with a valid token must give a non-empty first page with keys null and 2. An
 * append of page 2 for an unknown token must come back empty, with previous key 1 and no next key.
 * A source whose service is replaced by one aimed elsewhere must return LoadResult.Error instead
 * of throwing.
 */
package com.syrerio.myservices.viewModel.homeViewModel

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import com.syrerio.myservices.AppTest
import com.syrerio.myservices.model.homeModel.Data
import com.syrerio.myservices.network.AppServices
import com.syrerio.myservices.utils.RetrofitClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubserver.StubServer

class PagingSourcesTest : AppTest() {

    /** Each source: page 1 has no previous key and next key 2, an empty page ends paging, a failed request is an error. */
    @Test
    fun fivePagingSourcesKeysAndErrors() {
        val provider = account("provider")
        val word = "Keys${provider.mobile}"
        val id = service(provider, word, 2)
        val auth = "Bearer ${provider.token}"
        // Favouriting the service gives the favourites source a non-empty first page.
        runBlocking { RetrofitClient.apiInterface.favouriteService(auth, "$id") }
        fun sources(auth: String): List<PagingSource<Int, Data>> = listOf(
            HomeClientDataSource(auth, "2"), HomeProviderDataSource(auth, "2"),
            SearchClientDataSource(auth, word, "2"), SearchProviderDataSource(auth, word, "0"), FavouriteDataService(auth),
        )
        fun load(source: PagingSource<Int, Data>, key: Int?) = runBlocking {
            // A refresh with a null key stands for page 1; an append carries the page number it
            // asks for.
            source.load(if (key == null) LoadParams.Refresh(null, 60, false) else LoadParams.Append(key, 20, false))
        }
        for (source in sources(auth)) {
            val first = load(source, null) as LoadResult.Page
            assertEquals(source.javaClass.simpleName, listOf(null, 2), listOf(first.prevKey, first.nextKey))
            assertTrue(first.data.isNotEmpty())
        }
        for (source in sources("Bearer unknown")) {
            val empty = load(source, 2) as LoadResult.Page
            assertEquals(listOf(1, null), listOf(empty.prevKey, empty.nextKey))
            assertTrue(empty.data.isEmpty())
        }
        // The same interface, with its base URL moved under uploads/; loads through it must come
        // back as LoadResult.Error.
        val refusing = Retrofit.Builder().baseUrl(StubServer.baseUrl + "uploads/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(AppServices::class.java)
        for (source in sources(auth)) {
            // Swaps the private apiService field by reflection, so each of the five sources must
            // keep its client in a field of exactly that name.
            source.javaClass.getDeclaredField("apiService").apply { isAccessible = true }.set(source, refusing)
            assertTrue(load(source, null) is LoadResult.Error)
        }
    }
}
