/*
 * Stand-in for the game's native engine (libClient.so). It keeps the state that the Java side reads
 * back (paths, screen rect, init flag, IME text, server-list flag), reports no update, takes the
 * versions from <innerPath>version.xml and reports each call it gets on stderr and to android.util.Log
 * (tag "engine"), so a run and a test both see them. It renders nothing.
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define FN(ret, name) JNIEXPORT ret JNICALL Java_com_melmemex_sagaclient_ClientJNI_##name

static char rootPath[1024], writeablePath[1024], innerPath[1024], cpuAbi[64], imeText[4096];
static int width, height, inited, serverListFetched;

static void say(JNIEnv *env, const char *format, ...) {
    char text[4200];
    va_list args;
    va_start(args, format);
    vsnprintf(text, sizeof text, format, args);
    va_end(args);
    fprintf(stderr, "[engine] %s\n", text);
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "engine"), (*env)->NewStringUTF(env, text));
}

static void copyString(JNIEnv *env, jstring value, char *dest, size_t size) {
    const char *chars = value ? (*env)->GetStringUTFChars(env, value, NULL) : NULL;
    snprintf(dest, size, "%s", chars ? chars : "");
    if (chars) (*env)->ReleaseStringUTFChars(env, value, chars);
}

static void logString(JNIEnv *env, const char *name, jstring value) {
    char text[4096];
    copyString(env, value, text, sizeof text);
    say(env, "%s(%s)", name, text);
}

static int readVersion(void) {
    char path[1100], line[32] = "";
    snprintf(path, sizeof path, "%sversion.xml", innerPath);
    FILE *file = fopen(path, "r");
    if (!file) return 0;
    if (!fgets(line, sizeof line, file)) line[0] = 0;
    fclose(file);
    return atoi(line);
}

FN(void, init)(JNIEnv *env, jclass cls) {
    inited = 1;
    say(env, "init root=%s writeable=%s rect=%dx%d", rootPath, writeablePath, width, height);
}
FN(void, setAssetMgr)(JNIEnv *env, jclass cls, jobject mgr) { say(env, "setAssetMgr"); }
FN(void, setRect)(JNIEnv *env, jclass cls, jint w, jint h) {
    width = w;
    height = h;
    say(env, "setRect(%d, %d)", w, h);
}
FN(void, setNativeContext)(JNIEnv *env, jclass cls, jobject context) { say(env, "setNativeContext"); }
FN(void, setRootPath)(JNIEnv *env, jclass cls, jstring path) {
    copyString(env, path, rootPath, sizeof rootPath);
    logString(env, "setRootPath", path);
}
FN(void, setWriteablePath)(JNIEnv *env, jclass cls, jstring path) {
    copyString(env, path, writeablePath, sizeof writeablePath);
    logString(env, "setWriteablePath", path);
}
FN(void, SetCPUABI)(JNIEnv *env, jclass cls, jstring abi) {
    copyString(env, abi, cpuAbi, sizeof cpuAbi);
    logString(env, "SetCPUABI", abi);
}
FN(void, setIMEText)(JNIEnv *env, jclass cls, jstring text) {
    copyString(env, text, imeText, sizeof imeText);
    logString(env, "setIMEText", text);
}
FN(jstring, getIMEText)(JNIEnv *env, jclass cls) { return (*env)->NewStringUTF(env, imeText); }
FN(void, setPlayVideoCancel)(JNIEnv *env, jclass cls) { say(env, "setPlayVideoCancel"); }
FN(void, onSDKMessage)(JNIEnv *env, jclass cls, jstring name) { logString(env, "onSDKMessage", name); }
FN(void, destroy)(JNIEnv *env, jclass cls) {
    inited = 0;
    say(env, "destroy");
}
FN(jboolean, IsEngineInited)(JNIEnv *env, jclass cls) { return inited ? JNI_TRUE : JNI_FALSE; }
FN(void, update)(JNIEnv *env, jclass cls) {}
FN(jboolean, onKeyBack)(JNIEnv *env, jclass cls) {
    say(env, "onKeyBack -> false");
    return JNI_FALSE;
}
FN(void, render)(JNIEnv *env, jclass cls) {}
FN(void, touchBegin)(JNIEnv *env, jclass cls, jint id, jfloat x, jfloat y) { say(env, "touchBegin(%d, %.1f, %.1f)", id, x, y); }
FN(void, touchMove)(JNIEnv *env, jclass cls, jint id, jfloat x, jfloat y) { say(env, "touchMove(%d, %.1f, %.1f)", id, x, y); }
FN(void, touchEnd)(JNIEnv *env, jclass cls, jint id, jfloat x, jfloat y) { say(env, "touchEnd(%d, %.1f, %.1f)", id, x, y); }
FN(void, onPause)(JNIEnv *env, jclass cls) { say(env, "onPause"); }
FN(void, onResume)(JNIEnv *env, jclass cls) { say(env, "onResume"); }
FN(void, inputVoice)(JNIEnv *env, jclass cls, jstring voice, jstring text) {
    logString(env, "inputVoice voice", voice);
    logString(env, "inputVoice text", text);
}
FN(void, inputVoiceResult)(JNIEnv *env, jclass cls, jint result) { say(env, "inputVoiceResult(%d)", result); }
FN(void, inputVoiceVolumeChanged)(JNIEnv *env, jclass cls, jint volume) { say(env, "inputVoiceVolumeChanged(%d)", volume); }
FN(void, initAssetsManager)(JNIEnv *env, jclass cls, jint platformType, jstring inner, jstring external) {
    copyString(env, inner, innerPath, sizeof innerPath);
    say(env, "initAssetsManager(%d, %s)", platformType, innerPath);
}
FN(jint, CheckUpdated)(JNIEnv *env, jclass cls) { return 0; }
FN(jint, GetCurVersion)(JNIEnv *env, jclass cls) { return readVersion(); }
FN(jint, GetUpdateVersion)(JNIEnv *env, jclass cls) { return readVersion(); }
FN(jdouble, GetPatchSize)(JNIEnv *env, jclass cls) { return 0; }
FN(void, ComfirmDownload)(JNIEnv *env, jclass cls) { say(env, "ComfirmDownload"); }
FN(jboolean, IsServerListDownload)(JNIEnv *env, jclass cls) { return serverListFetched ? JNI_TRUE : JNI_FALSE; }
FN(void, fetchServerList)(JNIEnv *env, jclass cls) {
    serverListFetched = 1;
    say(env, "fetchServerList");
}
FN(jdouble, GetDownloaded)(JNIEnv *env, jclass cls) { return 0; }
FN(jdouble, GetTotalSize)(JNIEnv *env, jclass cls) { return 0; }
FN(void, fetchAnnouncement)(JNIEnv *env, jclass cls) { say(env, "fetchAnnouncement"); }
