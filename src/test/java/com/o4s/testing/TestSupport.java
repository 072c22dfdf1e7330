package com.o4s.testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import com.o4s.backend.Backend;
import com.o4s.commons.AppPreferences;
import com.o4s.honeywell.common.Constants;
import com.o4s.honeywell.common.GsonUtils;
import com.o4s.honeywell.model.CreateUserRequest;
import com.o4s.honeywell.model.RegisterUserRequest;
import com.o4s.honeywell.model.RegisterUserResponse;
import com.o4s.honeywell.model.SendOtpRequest;
import com.o4s.honeywell.retrofit.ApiClient;
import com.o4s.honeywell.retrofit.RequestAPI;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Shared by the tests: the backend stand-in on a free port behind the app's base-URL preference,
 * a signed-in user, and a wait that runs the main looper until an answer has been handled.
 */
public final class TestSupport {

    public static final String COUNTRY_CODE = "+91";

    static {
        // Retrofit hands its answers to the main thread, as on a device, only when it sees this VM.
        System.setProperty("java.vm.name", "Dalvik");
    }

    private TestSupport() {
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    public static AppPreferences pref() {
        return new AppPreferences(context());
    }

    public static Backend startBackend() throws Exception {
        // Static singletons outlive a test: the AndroidViewModel factory holds the first test's
        // Application (and so its preferences), the EventBus earlier tests' activities. Drop both,
        // as a device starts each run afresh.
        for (Field single : new Field[]{ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance"),
                EventBus.class.getDeclaredField("defaultInstance")}) {
            single.setAccessible(true);
            single.set(null, null);
        }
        Backend backend = new Backend(0).start();
        pref().putString(Constants.CUSTOM_BASE_URL, backend.baseUrl());
        return backend;
    }

    /**
     * Runs the main looper (and its clock) until the condition holds; network answers come in on
     * other threads and are handed to the main thread.
     */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not reached in time");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Registers and signs in a user of the given type ("CONTRACTOR" or "TRADE_PARTNER") through the
     * app's RequestAPI, and stores the login the way the sign-in screens do.
     */
    public static RegisterUserResponse.User signIn(Backend backend, String phoneNumber, String type) throws Exception {
        AppPreferences pref = pref();
        RequestAPI api = ApiClient.getClient(context()).create(RequestAPI.class);
        SendOtpRequest otpRequest = new SendOtpRequest();
        otpRequest.setDeviceId("test-device");
        otpRequest.setCountryCode(COUNTRY_CODE);
        otpRequest.setPhoneNumber(phoneNumber);
        api.sendOtp(otpRequest).execute();

        CreateUserRequest createUserRequest = new CreateUserRequest();
        createUserRequest.setDeviceId("test-device");
        createUserRequest.setCountryCode(COUNTRY_CODE);
        createUserRequest.setPhoneNumber(phoneNumber);
        createUserRequest.setOtp(Integer.parseInt(backend.otp(COUNTRY_CODE, phoneNumber)));
        RegisterUserResponse.Data session = api.createUserSignIn(createUserRequest).execute().body().getData();
        pref.putString(Constants.ACCESS_TOKEN, session.getAccessToken());
        pref.putString(Constants.AUTH_TOKEN, session.getAuthToken());

        RegisterUserRequest registerUserRequest = new RegisterUserRequest();
        registerUserRequest.setType(type);
        registerUserRequest.setFirstName("Asha");
        registerUserRequest.setLastName("Rao");
        registerUserRequest.setCompanyName(type.equals("TRADE_PARTNER") ? "Cool Parts Trading" : "Rao Cooling Services");
        registerUserRequest.setDesignation("Technician");
        registerUserRequest.setEmail("asha." + phoneNumber + "@mail.example");
        RegisterUserResponse.User user = api.registerUser(registerUserRequest).execute().body().getData().getUser();
        pref.putString(Constants.USER_LOGIN_RESPONSE, GsonUtils.getInstance().toJson(user));
        pref.putString(Constants.COUNTRY_CODE, COUNTRY_CODE);
        pref.putBoolean(Constants.IS_FIRST, true);
        pref.putBoolean(Constants.IS_LOGIN, true);
        pref.putBoolean(Constants.IS_TRADE_PARTNER, type.equals("TRADE_PARTNER"));
        return user;
    }
}
