/*
 * Loads the user's favourites from the API page by page for the Paging library, sending the token
 * with each request. Keys are page numbers that start at 1 and move by one in either direction.
 */
package com.syrerio.myservices.viewModel.homeViewModel

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.syrerio.myservices.model.homeModel.Data
import com.syrerio.myservices.utils.RetrofitClient

class FavouriteDataService(private val token: String): PagingSource<Int, Data>() {
    private val apiService = RetrofitClient.apiInterface

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Data> {
        try {
            val pageNumber = params.key ?: 1

            val response = apiService.favourites(
                token,
                pageNumber.toString()
            )

            Log.e("page", pageNumber.toString())
            // An empty list ends paging. Otherwise the next key is the page after this one.
            val nextPageNumber: Int? = if (response.body()?.data!!.isEmpty()) {
                null
            } else {
                pageNumber + 1
            }
            Log.e("position", "${params.loadSize}hhhh")

            // Page 3 with items gets prevKey 2 and nextKey 4, while page 1 gets no prevKey.
            return LoadResult.Page(
                data = response.body()?.data ?: emptyList(),
                prevKey = if (pageNumber != 1) pageNumber - 1 else null,
                nextKey = nextPageNumber
            )
        } catch (e: Exception) {
            Log.e("Exception", e.toString())
            return LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Data>): Int? {
        // Recovers the anchor page's own key: prevKey 2 gives 3, or on the first page nextKey 2
        // gives 1. A null anchor returns null, so load starts again at 1.
        return state.anchorPosition?.let { anchorPos ->
            state.closestPageToPosition(anchorPos)?.prevKey?.plus(1) ?: state.closestPageToPosition(anchorPos)?.nextKey?.minus(1)
        }
    }
}
