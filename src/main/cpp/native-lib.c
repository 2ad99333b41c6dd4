/*
 * native-lib: the three values that TopikesProceduresImpl reads over JNI. They are not in the
 * sources: build/android.sh writes keys.h from the environment (HEDGEHOG_NATIVE_KEY,
 * HEDGEHOG_LOGIN_TOKEN, HEDGEHOG_LICENSE_KEY) or generates them for the build tree.
 */
#include <jni.h>
#include "keys.h"

#define VALUE(name, value) \
    JNIEXPORT jstring JNICALL Java_com_garbedor_hedgehog_utilities_TopikesProceduresImpl_##name( \
        JNIEnv *env, jclass cls) { return (*env)->NewStringUTF(env, value); }

VALUE(getNativeKey, NATIVE_KEY)
VALUE(getLoginToken, LOGIN_TOKEN)
VALUE(getBasiExidaTessera, LICENSE_KEY)
