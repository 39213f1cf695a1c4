package unnamed;

import android.app.Application;

import com.rallemex.codebase.helper.SpHelper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The HTTP client and Retrofit. Retrofit is built once over a fixed base URL; the client's
 * EndpointInterceptor sends each request to the backend address stored in SpHelper at the time of
 * the request, so changing that setting redirects every later call.
 */
@Module
public class NetModule {

    /**
     * The base URL Retrofit resolves endpoints against. Requests to this scheme, host and port are
     * redirected to SpHelper.getBaseUrl().
     */
    public static final String PLACEHOLDER_BASE_URL = SpHelper.DEFAULT_BASE_URL;

    public static final String HEADER_AUTHORIZATION = "Authorization";
    public static final String HEADER_USER_AGENT = "User-Agent";
    public static final String HEADER_UUID = "X-Device-Id";

    public static final long TIMEOUT_SECONDS = 30;

    /**
     * The application is not used by the client; the component passes it.
     */
    @Provides @Singleton
    public OkHttpClient provideOkHttpClient(Application application, SpHelper spHelper, UuidHelper uuidHelper,
                                            UserAgentProvider userAgentProvider) {
        return new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(new EndpointInterceptor(spHelper, uuidHelper, userAgentProvider))
                .build();
    }

    /**
     * Calls run on the thread that subscribes; ApiBundleImpl subscribes them on the background
     * scheduler.
     */
    @Provides @Singleton
    public Retrofit provideRetrofit(OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(PLACEHOLDER_BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(LoganSquareConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Rewrites scheme, host and port of requests to the placeholder base URL to the stored backend
     * address (a path in that address, e.g. http://host:8080/app/, is put in front of the request
     * path). Every request gets the User-Agent; requests to the backend also get the installation
     * id and, when a user is logged in, "Authorization: Bearer <token>".
     */
    public static final class EndpointInterceptor implements Interceptor {

        public final HttpUrl placeholder = HttpUrl.get(PLACEHOLDER_BASE_URL);
        public final SpHelper spHelper;
        public final UuidHelper uuidHelper;
        public final UserAgentProvider userAgentProvider;

        public EndpointInterceptor(SpHelper spHelper, UuidHelper uuidHelper, UserAgentProvider userAgentProvider) {
            this.spHelper = spHelper;
            this.uuidHelper = uuidHelper;
            this.userAgentProvider = userAgentProvider;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            HttpUrl url = request.url();
            HttpUrl target = HttpUrl.parse(spHelper.getBaseUrl());
            boolean toBackend = sameOrigin(url, placeholder);

            if (toBackend && target != null) {
                HttpUrl.Builder builder = url.newBuilder()
                        .scheme(target.scheme())
                        .host(target.host())
                        .port(target.port());
                String prefix = target.encodedPath();
                if (prefix.endsWith("/"))
                    prefix = prefix.substring(0, prefix.length() - 1);
                if (!prefix.isEmpty())
                    builder.encodedPath(prefix + url.encodedPath());
                url = builder.build();
            }
            toBackend = toBackend || (target != null && sameOrigin(url, target));

            Request.Builder builder = request.newBuilder()
                    .url(url)
                    .header(HEADER_USER_AGENT, userAgentProvider.getUserAgent());
            if (toBackend) {
                builder.header(HEADER_UUID, uuidHelper.getUuid());
                String token = spHelper.getToken();
                if (token != null && !token.isEmpty())
                    builder.header(HEADER_AUTHORIZATION, "Bearer " + token);
            }
            return chain.proceed(builder.build());
        }

        private static boolean sameOrigin(HttpUrl a, HttpUrl b) {
            return a.scheme().equals(b.scheme()) && a.host().equals(b.host()) && a.port() == b.port();
        }
    }
}
