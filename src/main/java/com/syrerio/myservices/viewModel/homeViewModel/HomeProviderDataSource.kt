package com.syrerio.myservices.viewModel.homeViewModel

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.syrerio.myservices.model.homeModel.Data
import com.syrerio.myservices.utils.RetrofitClient

/**
 * Pages home items for a provider id. Keys are 1-based page numbers.
 */
class HomeProviderDataSource(
    private val token: String,
    private val id: String
    ): PagingSource<Int, Data>() {
    private val apiService = RetrofitClient.apiInterface

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Data> {
        try {
            // use the page key if it exists, otherwise default to 1
            val pageNumber = params.key ?: 1

            // request the page from the API
            val response = apiService.providerHome(
                token,
                id,
                pageNumber.toString()
            )

            Log.e("page", pageNumber.toString())
            // The next key is the page after this one. An empty list ends paging, and a null body
            // throws into the catch.
            val nextPageNumber: Int? = if (response.body()?.data!!.isEmpty()) {
                null
            } else {
                pageNumber + 1
            }
            Log.e("position", "${params.loadSize}hhhh")

            return LoadResult.Page(
                data = response.body()?.data ?: emptyList(),
                prevKey = if (pageNumber != 1) pageNumber - 1 else null,
                nextKey = nextPageNumber
            )
        } catch (e: Exception) {
            Log.e("Exception", e.toString())
            // Network, HTTP or null-body failures all become an error result.
            return LoadResult.Error(e)
        }
    }

    /**
     * Gives the anchor page's key, or null with no anchor, which reloads page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Data>): Int? {
        return state.anchorPosition?.let { anchorPos ->
            state.closestPageToPosition(anchorPos)?.prevKey?.plus(1) ?: state.closestPageToPosition(anchorPos)?.nextKey?.minus(1)
        }
    }
}
