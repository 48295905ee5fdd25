/*
 * Pages provider search results from the API for the Paging library, starting at page 1. Each load
 * requests one page using the token, search word and id given at construction. An empty data list
 * marks the last page, and any exception becomes an error result instead of being thrown.
 */
package com.syrerio.myservices.viewModel.homeViewModel

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.syrerio.myservices.model.homeModel.Data
import com.syrerio.myservices.utils.RetrofitClient

class SearchProviderDataSource(
    private val token: String,
    private val searchWord: String,
    private val id: String
): PagingSource<Int, Data>() {

    private val apiService = RetrofitClient.apiInterface

    override fun getRefreshKey(state: PagingState<Int, Data>): Int? {
        // Reloads near the anchor by taking the closest page's prevKey plus one, or its nextKey
        // minus one. For example, prevKey 2 gives key 3.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Data> {
        return try {

            // A null key means the first load, so it starts at page 1.
            val nextPage = params.key ?: 1
            val response = apiService.providerSearch(token, searchWord,id,nextPage.toString())
            val getData = response.body()?.data
            Log.e("page",nextPage.toString())
            // A missing body or data list throws here and ends in LoadResult.Error
            val nextKey =
                if (getData!!.isEmpty()) {
                    null
                } else
                {
                    // The page after this one.
                    nextPage + 1
                }
            Log.e("position", params.loadSize.toString()+"hhhh")
            // prevKey is null on page 1, so paging stops going backward there. Page 3 gives
            // prevKey 2.
            LoadResult.Page(
                data = response.body()?.data ?: emptyList(),
                nextKey = nextKey,
                prevKey = if (nextPage == 1) null else nextPage - 1
            )
        } catch (e: Exception) {
            Log.e("Exception", e.toString())
            LoadResult.Error(e)
        }
    }




}
