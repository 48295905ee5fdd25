package com.syrerio.myservices.viewModel.homeViewModel

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.syrerio.myservices.model.homeModel.Data
import com.syrerio.myservices.utils.RetrofitClient

/**
 * Pages search results for searchWord and id. Keys are 1-based page numbers.
 */
class SearchClientDataSource(
    private val token: String,
    private val searchWord:String,
    private val id: String
    ) : PagingSource<Int, Data>() {
    private val apiService = RetrofitClient.apiInterface

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Data> {
        try {
            // use the page key if it exists, otherwise default to 1
            val pageNumber = params.key ?: 1

            // request the page from the API
            val response = apiService.clientSearch(
                token,
                searchWord,
                id,
                pageNumber.toString()
            )

            Log.e("page", pageNumber.toString())
            // An empty list ends paging. Otherwise the next key is the page after this one. A null
            // body throws into the catch.
            val nextPageNumber: Int? = if (response.body()?.data!!.isEmpty()) {
                null
            } else {
                pageNumber + 1
            }
            Log.e("position", "${params.loadSize}hhhh")

            // Page 1 gets no previous key, so backward loading stops there.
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

    /**
     * Gives the anchor page's key from its neighbours, or null, which reloads page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Data>): Int? {
        return state.anchorPosition?.let { anchorPos ->
            state.closestPageToPosition(anchorPos)?.prevKey?.plus(1) ?: state.closestPageToPosition(anchorPos)?.nextKey?.minus(1)
        }
    }
}
