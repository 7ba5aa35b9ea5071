package repository

import androidx.lifecycle.LiveData
import app.dao.RegistrationStore
import nz.co.zenteto.app_component.registration.model.Registration
import registration.RegistrationRequest
import registration.network.RegistrationRemoteDataSource
import registration.network.performPostOperation
import resource.Resource

/**
 * Registers with the server and stores the user id and session key it answers with.
 */
internal class RegistrationRepository(
    private val registrationStore: RegistrationStore,
    private val remoteDataSource: RegistrationRemoteDataSource,
) {
    /** Runs while the returned LiveData is observed: loading, then success or error. */
    fun register(request: RegistrationRequest): LiveData<Resource<Registration>> =
        performPostOperation(
            networkCall = { remoteDataSource.doRegistration(request) },
            saveCallResult = { registrationStore.saveRegistration(it) },
        )
}
