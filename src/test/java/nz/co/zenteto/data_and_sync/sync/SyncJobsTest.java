/*
 * Runs the app's sync jobs against StubServer: registration, the location poll that uploads inputs
 * and downloads POIs, the poll alarm set at app start, and the database install after a package
 * replace. A shadowed JobScheduler records the intents enqueued for SyncService, and runSyncWork()
 * drains them through onHandleWork on the test thread. Each test reinitialises the POI database
 * and clears JobIntentService's cached enqueuers, so work is enqueued through the current test's
 * application. Results are read back from the server's recorded uploads and from the DAOs.
 */
package nz.co.zenteto.data_and_sync.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowJobScheduler;
import org.robolectric.util.ReflectionHelpers;

import androidx.core.app.JobIntentService;
import androidx.lifecycle.LiveData;
import androidx.startup.InitializationProvider;

import app.analytics.AnalyticsEvents;
import app.config.AppPrefs;
import app.context.ContextExtensionsKt;
import app.dao.PointOfInterestDao;
import app.dao.PollStatusDao;
import app.dao.RegistrationStore;
import app.dao.UserInputDao;
import app.database.DatabaseUpdateResult;
import app.database.PoiDatabaseHelper;
import app.favourites.SyncRecord;
import app.userinput.model.UserInput;
import nz.co.zenteto.AppStart;
import nz.co.zenteto.app_component.registration.model.Registration;
import nz.co.zenteto.data_and_sync.database.update.DatabaseUpdater;
import nz.co.zenteto.data_and_sync.entity.ImportAction;
import nz.co.zenteto.data_and_sync.entity.userinput.UserInputComment;
import registration.RegistrationRequest;
import registration.network.RegistrationRemoteDataSource;
import repository.RegistrationRepository;
import resource.Resource;
import stubserver.StubServer;

/** The database download, the sync and the usage-event upload from their service and receiver entries, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SyncJobsTest.QueueingJobScheduler.class)
public class SyncJobsTest {

    /** JobScheduler as the system keeps it, with the work items JobIntentService enqueues, for the test to run. */
    @Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
    public static class QueueingJobScheduler extends ShadowJobScheduler.ShadowJobSchedulerImpl {
        /**
         * Shared by all tests in the class and never cleared in setup; runSyncWork empties it, and
         * the alarm test clears it before counting.
         */
        public static final List<Intent> syncWork = new ArrayList<>();

        @Implementation
        @Override
        public int enqueue(JobInfo job, JobWorkItem work) {
            // Only work for SyncService is recorded; every job still reaches the normal shadow
            // through super.
            if (job.getService().getClassName().equals(SyncService.class.getName())) syncWork.add(work.getIntent());
            return super.enqueue(job, work);
        }
    }

    /**
     * Taken at construction, so each test instance holds the application Robolectric made for that
     * test.
     */
    private final Application context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Before
    public void freshApp() {
        // Reinitialising the POI database before each test means later tests never see an earlier
        // test's POI data.
        PoiDatabaseHelper.reinitialize(context);
        // JobIntentService keeps each service's enqueuer, with the JobScheduler of the app that made it, across tests.
        ReflectionHelpers.<Map<?, ?>>getStaticField(JobIntentService.class, "sClassWorkEnqueuer").clear();
    }

    /** Runs the SyncService work the app enqueued, as the job scheduler would. */
    private static void runSyncWork() {
        // Items are removed from the front and handled one at a time until none are left, so work
        // enqueued while handling is also run.
        SyncService service = Robolectric.setupService(SyncService.class);
        while (!QueueingJobScheduler.syncWork.isEmpty()) service.onHandleWork(QueueingJobScheduler.syncWork.remove(0));
    }

    private Registration register() throws Exception {
        RegistrationRepository repository = new RegistrationRepository(new RegistrationStore(context),
                new RegistrationRemoteDataSource(AppPrefs.getUserAgent(context), ContextExtensionsKt.getConnectivityManager(context)));
        LiveData<Resource<Registration>> result = repository.register(
                new RegistrationRequest(0, null, "token", "device", AppPrefs.getApiKey(context), "en"));
        // An observer keeps the LiveData active so the repository publishes its results; the loop
        // then waits up to 50 settles while the value is null or LOADING.
        result.observeForever(r -> { });
        for (int i = 0; i < 50 && (result.getValue() == null || result.getValue().getStatus() == Resource.ResourceStatus.LOADING); i++) {
            AppStart.settle(1);
        }
        // On failure the resource's message is shown as the assertion text.
        assertEquals(result.getValue().getMessage(), Resource.ResourceStatus.SUCCESS, result.getValue().getStatus());
        return result.getValue().getData();
    }

    @Test
    public void registrationAndSyncNowRoundTrip() throws Exception {
        Registration registration = register();
        assertEquals(registration.getSessionKey(), StubServer.backend().user(AppPrefs.getUserId(context)).getString("session_key"));
        // A comment on POI 1001 is stored as a new user input, so the next poll has something to
        // upload.
        new UserInputDao(context).replaceInput(new UserInput(new UserInputComment(1001, "Lovely spot", 5,
                AppPrefs.getUserId(context), ImportAction.NEW), null, false, "comment", 1001L));

        SyncService.enqueueLocationPoll(context, null);
        runSyncWork();

        List<JSONObject> comments = StubServer.backend().uploads("user_comment");
        // The last recorded upload is checked, since uploads from earlier tests stay on the
        // server.
        assertEquals("Lovely spot", comments.get(comments.size() - 1).getString("comment_text"));
        assertEquals("Te Papa Tongarewa", new PointOfInterestDao(context).findById(1001).getName());
        SyncRecord status = new PollStatusDao(context).getStatus();
        // The stored fetch marker must equal the server's update id, which shows the poll's
        // download was applied.
        assertEquals(StubServer.backend().updateId(), status.getFetchedAt());
        assertTrue(status.getLastSeen().getTime() > 0);
    }

    @Test
    public void pollAlarmSetWhenTheAppComesForwardUploadsUsageEvents() throws Exception {
        register();
        // Terms and database versions are set before launch, so the app start reaches the poll
        // alarm.
        AppPrefs.setTermsVersion(context, 10);
        AppPrefs.setDbVersion(context, 133);
        PoiDatabaseHelper.getInstance(context).getDatabase();
        AnalyticsEvents.logSimple(context, "Search_Opened");

        // The manifest's InitializationProvider does this on a device; Robolectric installs no providers.
        Robolectric.setupContentProvider(InitializationProvider.class, "nz.co.zenteto.androidx-startup");
        AppStart.launch();
        // Work enqueued during launch is dropped, so only work started by the alarm is counted
        // below.
        QueueingJobScheduler.syncWork.clear();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(context.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            // Only alarms whose PendingIntent carries ACTION_POLL are fired; exactly one
            // SyncService work item must follow.
            if (SyncService.Constants.ACTION_POLL.equals(shadowOf(alarm.operation).getSavedIntent().getAction())) alarm.operation.send();
        }
        AppStart.settle(1);
        assertEquals(1, QueueingJobScheduler.syncWork.size());
        runSyncWork();

        List<JSONObject> events = StubServer.backend().uploads("user_event");
        // The event logged as "Search_Opened" must reach the server lower-cased.
        assertEquals("search_opened", events.get(events.size() - 1).getString("what"));
    }

    @Test
    public void aPollTheServerRefusesKeepsTheInputsForTheNextPoll() throws Exception {
        // Nothing is registered in this test, and the poll below is expected to be refused.
        AnalyticsEvents.logSimple(context, "refused_poll");

        SyncService.enqueueLocationPoll(context, null);
        runSyncWork();

        boolean kept = false;
        // An unsent input that mentions the logged event shows the refused poll kept it for the
        // next poll.
        for (UserInput input : new UserInputDao(context).getUnsent()) kept |= input.getDisplayText().contains("refused_poll");
        assertTrue(kept);
    }

    @Test
    public void startUpUpgradeInstallsThePoiDatabase() throws Exception {
        register();
        List<DatabaseUpdateResult> results = new ArrayList<>();
        // Registered not exported, and it collects each update result; results is written on the
        // main looper, which the settle loop below runs.
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                results.add(intent.getParcelableExtra("data"));
            }
        }, new IntentFilter(DatabaseUpdater.ACTION_DATABASE_UPDATED), Context.RECEIVER_NOT_EXPORTED);

        // The package-replaced broadcast is sent only to this app's package, as the system sends
        // it after an upgrade.
        context.sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(context.getPackageName()));
        // Waits up to 50 settles for the first update result before reading it.
        for (int i = 0; i < 50 && results.isEmpty(); i++) AppStart.settle(1);

        assertTrue(results.get(0).isSuccess());
        assertNotNull(new PointOfInterestDao(context).findById(1001));
    }
}
