package cn.lantarex.gcmc.app.order

/**
 * One tab of a pager screen: the label shown and its id.
 */
data class HomeTab(val name: String, val id: String)
