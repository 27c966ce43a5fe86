// Stand-in for the Baidu Map SDK (not served; a place search service is not rebuilt): the details of a place (no search gives them here).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
