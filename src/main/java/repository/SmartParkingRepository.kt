/*
 * Exposes smart parking availability for a start and end time as LiveData of Resource, built by
 * performSimpleGetOperation.
 */
package repository

import androidx.lifecycle.LiveData

import api.smartparking.SmartParkingRemoteDataSource

import network2.performSimpleGetOperation

import nz.co.zenteto.app_component.profile.smartpark.model.SmartParkingAvailability

import resource.Resource

 class SmartParkingRepository(private val remoteDataSource: SmartParkingRemoteDataSource
  )  {
    
    fun getSmartParkingAvailability(
        startAt: Long,
        endAt: Long
    ): LiveData<Resource<List<SmartParkingAvailability>>> {
        // The request is passed as a lambda, so the helper decides when it runs.
        return performSimpleGetOperation(
            networkCall = { remoteDataSource.getAvailability(startAt, endAt) }
        )
    }
}
