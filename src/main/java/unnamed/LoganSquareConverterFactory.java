package unnamed;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit converter for LoganSquare models: request bodies are serialized with the model's mapper,
 * responses parsed with it. A generic type such as BaseResponse<LoginResponse> gets the mapper of
 * its LoganSquare ParameterizedType, so Data is parsed as LoginResponse; List<X> is parsed with X's
 * mapper. Types LoganSquare has no mapper for are left to the other converters.
 */
public final class LoganSquareConverterFactory extends Converter.Factory {

    public static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    public static LoganSquareConverterFactory create() {
        return new LoganSquareConverterFactory();
    }

    private LoganSquareConverterFactory() {
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (isList(type)) {
            JsonMapper<?> mapper = mapperFor(((ParameterizedType) type).getActualTypeArguments()[0]);
            if (mapper == null)
                return null;
            return body -> {
                try (InputStream stream = body.byteStream()) {
                    return mapper.parseList(stream);
                }
            };
        }
        JsonMapper<?> mapper = mapperFor(type);
        if (mapper == null)
            return null;
        return body -> {
            try (InputStream stream = body.byteStream()) {
                return mapper.parse(stream);
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        if (isList(type)) {
            JsonMapper<Object> mapper = mapperFor(((ParameterizedType) type).getActualTypeArguments()[0]);
            if (mapper == null)
                return null;
            return (Converter<List<Object>, RequestBody>) value -> RequestBody.create(MEDIA_TYPE, mapper.serialize(value));
        }
        JsonMapper<Object> mapper = mapperFor(type);
        if (mapper == null)
            return null;
        return value -> RequestBody.create(MEDIA_TYPE, mapper.serialize(value));
    }

    private static boolean isList(Type type) {
        return type instanceof ParameterizedType
                && ((ParameterizedType) type).getRawType() instanceof Class
                && List.class.isAssignableFrom((Class<?>) ((ParameterizedType) type).getRawType());
    }

    /**
     * The mapper of a class or of a parameterized type; null when LoganSquare has none.
     */
    @SuppressWarnings("unchecked")
    private static <T> JsonMapper<T> mapperFor(Type type) {
        try {
            if (type instanceof Class) {
                Class<T> cls = (Class<T>) type;
                return LoganSquare.supports(cls) ? LoganSquare.mapperFor(cls) : null;
            }
            if (type instanceof ParameterizedType) {
                com.bluelinelabs.logansquare.ParameterizedType<T> parameterized = toLoganSquareType(type);
                return LoganSquare.supports(parameterized) ? LoganSquare.mapperFor(parameterized) : null;
            }
        } catch (RuntimeException e) {
            // no mapper for it: another converter may take the type
        }
        return null;
    }

    /**
     * LoganSquare builds a ParameterizedType from a reflect Type only inside its package (its
     * public constructor reads the type argument of an anonymous subclass), so its
     * ConcreteParameterizedType(Type) constructor is called by reflection.
     */
    @SuppressWarnings("unchecked")
    private static <T> com.bluelinelabs.logansquare.ParameterizedType<T> toLoganSquareType(Type type) {
        try {
            Class<?> concrete = Class.forName("com.bluelinelabs.logansquare.ParameterizedType$ConcreteParameterizedType");
            Constructor<?> constructor = concrete.getDeclaredConstructor(Type.class);
            constructor.setAccessible(true);
            return (com.bluelinelabs.logansquare.ParameterizedType<T>) constructor.newInstance(type);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot build a LoganSquare type for " + type, e);
        }
    }
}
