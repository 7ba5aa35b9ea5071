/*
 * Turns a driveway availability fetch into LiveData by handing the suspending remote call to
 * performSimpleGetOperation, whose result carries the Resource.
 */
package driveway.repository

import androidx.lifecycle.LiveData
import app.driveway.api.DrivewayRemoteDataSource
import network2.performSimpleGetOperation
import nz.co.zenteto.app_component.profile.driveway.model.DrivewayAvailability
import resource.Resource

class DrivewayRepository(val remoteDataSource: DrivewayRemoteDataSource) {

    fun getAvailability(drivewayId: Long, timestamp: Long): LiveData<Resource<List<DrivewayAvailability>>> {
        return performSimpleGetOperation { remoteDataSource.getDrivewayAvailability(drivewayId, timestamp) }
    }
}
