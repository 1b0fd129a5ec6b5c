/*
 * Stand-in for the RxHttp client, which no registry here serves. Only the members that the app
 * calls are written, under the short names the app calls them by; each one does real HTTP through
 * OkHttp. Relative URLs are resolved against the default domain, the setting live2.baseUrl.
 *   u GET, v POST form (multipart when a file is added), w POST JSON, x POST form
 *   a add a value, c add a map, C the whole JSON body, g add a header, f add a file
 *   q / o the "data" of the {code, msg, data} answer, r the same as a list, n the whole body
 */
package rxhttp;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import rxhttp.wrapper.ObservableCall;
import rxhttp.wrapper.exception.ParseException;

/**
 * Builds one OkHttp request per call from the method tag, URL, parameters, files, headers and JSON
 * body that the chain methods gather, and sends it on the io scheduler only once the returned call
 * is subscribed. Each answer is read whole as text: data() unwraps the code/msg/data envelope and
 * turns a code other than 200, or absent data, into a ParseException, while n converts the whole
 * body.
 */
public class RxHttp {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final OkHttpClient client = new OkHttpClient();
    private static final Gson gson = new Gson();

    private final String method;
    private final String url;
    private final Map<String, Object> params = new LinkedHashMap<>();
    private final Map<String, File> files = new LinkedHashMap<>();
    private final Headers.Builder headers = new Headers.Builder();
    private String jsonBody;

    private RxHttp(String method, String url) {
        this.method = method;
        this.url = url;
    }

    public static String getDefaultDomain() {
        return System.getProperty("live2.baseUrl", "http://127.0.0.1:8080/api");
    }

    public static RxHttp u(String url) {
        return new RxHttp("GET", url);
    }

    public static RxHttp v(String url) {
        return new RxHttp("FORM", url);
    }

    public static RxHttp w(String url) {
        return new RxHttp("JSON", url);
    }

    public static RxHttp x(String url) {
        return new RxHttp("FORM", url);
    }

    public RxHttp a(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public RxHttp c(Map<String, ?> map) {
        if (map != null) {
            params.putAll(map);
        }
        return this;
    }

    public RxHttp C(String json) {
        jsonBody = json;
        return this;
    }

    public RxHttp g(String key, String value) {
        headers.set(key, value == null ? "" : value);
        return this;
    }

    public RxHttp f(String key, File file) {
        files.put(key, file);
        return this;
    }

    public <T> ObservableCall<T> q(Class<T> type) {
        return call(() -> data(type));
    }

    public <T> ObservableCall<T> o(Class<T> type) {
        return call(() -> data(type));
    }

    public <T> ObservableCall<List<T>> r(Class<T> type) {
        return call(() -> data(TypeToken.getParameterized(List.class, type).getType()));
    }

    public <T> ObservableCall<T> n(Class<T> type) {
        return call(() -> {
            String body = body();
            return convert(JsonParser.parseString(body), type, body);
        });
    }

    private <T> ObservableCall<T> call(java.util.concurrent.Callable<T> callable) {
        return new ObservableCall<>(Observable.fromCallable(callable).subscribeOn(Schedulers.io()));
    }

    private <T> T data(Type type) throws IOException {
        String body = body();
        JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
        // An answer without a code counts as a success, so {"data":5} read as Integer gives 5.
        int code = answer.has("code") ? answer.get("code").getAsInt() : 200;
        String msg = answer.has("msg") && !answer.get("msg").isJsonNull() ? answer.get("msg").getAsString() : "";
        JsonElement data = answer.get("data");
        if (code != 200) {
            throw new ParseException(code, msg);
        }
        if (data == null || data.isJsonNull()) {
            // a success without data is still an error for the caller, with code 200
            throw new ParseException(code, msg.isEmpty() ? "data is null" : msg);
        }
        return convert(data, type, null);
    }

    @SuppressWarnings("unchecked")
    private static <T> T convert(JsonElement element, Type type, String raw) {
        if (type == String.class) {
            if (raw != null) {
                return (T) raw;
            }
            return (T) (element.isJsonPrimitive() ? element.getAsString() : element.toString());
        }
        return gson.fromJson(element, type);
    }

    private String body() throws IOException {
        try (Response response = client.newCall(request()).execute()) {
            String body = response.body() == null ? "" : response.body().string();
            if (!response.isSuccessful()) {
                String msg = response.message();
                try {
                    JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
                    msg = answer.get("msg").getAsString();
                } catch (RuntimeException ignored) {
                    // not the JSON answer: keep the status text
                }
                throw new ParseException(response.code(), msg);
            }
            return body;
        }
    }

    private Request request() {
        String full = url.startsWith("http://") || url.startsWith("https://") ? url : getDefaultDomain() + url;
        Request.Builder builder = new Request.Builder().headers(headers.build());
        if ("GET".equals(method)) {
            HttpUrl.Builder query = HttpUrl.get(full).newBuilder();
            for (Map.Entry<String, Object> e : params.entrySet()) {
                query.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
            }
            return builder.url(query.build()).get().build();
        }
        RequestBody body;
        if ("JSON".equals(method)) {
            body = RequestBody.create(jsonBody != null ? jsonBody : gson.toJson(params), JSON);
        } else if (!files.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> e : params.entrySet()) {
                multipart.addFormDataPart(e.getKey(), String.valueOf(e.getValue()));
            }
            for (Map.Entry<String, File> e : files.entrySet()) {
                multipart.addFormDataPart(e.getKey(), e.getValue().getName(),
                        RequestBody.create(e.getValue(), MediaType.get("application/octet-stream")));
            }
            body = multipart.build();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> e : params.entrySet()) {
                form.add(e.getKey(), String.valueOf(e.getValue()));
            }
            body = form.build();
        }
        return builder.url(full).post(body).build();
    }
}
