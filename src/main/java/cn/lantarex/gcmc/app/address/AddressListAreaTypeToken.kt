/*
 * Keeps the List<Area?> generic type for Gson when AddressListActivity parses area.json.
 */
package cn.lantarex.gcmc.app.address

import com.google.gson.reflect.TypeToken

internal class AddressListAreaTypeToken : TypeToken<List<Area?>?>()
