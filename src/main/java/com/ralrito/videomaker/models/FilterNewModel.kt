/*
 * Wraps a LookupEntity and exposes its filter type and name.
 */
package com.ralrito.videomaker.models

import filter.FilterType

class FilterNewModel(private val mLookupEntity: LookupEntity) {

    /**
     * Reads the entity on each call, so nothing is cached.
     */
    fun getLookupType():FilterType{
        return mLookupEntity.filterType
    }

    fun getName():String{
        return mLookupEntity.getName()
    }

}
