/*
 * Stand-in for the iFlytek Aitalk 4 offline grammar engine (libAitalk4.so) behind
 * com.iflytek.asr.AsrService.Asr, for the host. It needs no models: JniCreate keeps the directory,
 * JniBuildGrammar keeps the words of the grammar's slot (and writes the grammar to
 * "<dir>/<slot>_", which JniCreate reads back). JniRunTask runs one recognition on the calling
 * thread: it asks for recording (START_RECORD); the words said are the utterance handed in on
 * the Java side (AitalkUtterance.setNextUtterance), heard while audio comes in through
 * JniAppendData; speech ends when as much audio and time as the utterance lasts has passed, then
 * the slot words that match it, with confidences (0..100, best first), are offered through the
 * JniGet* calls and Asr.onCallResult. No utterance within the response timeout gives
 * RESPONSE_TIMEOUT; JniStop/JniExit end the run.
 * Build: gcc -shared -fPIC -O2 -I$JAVA_HOME/include -I$JAVA_HOME/include/linux aitalk4.c -o libAitalk4.so -lpthread
 */
#include <jni.h>
#include <dirent.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

#define MSG_START_RECORD 0x310
#define MSG_STOP_RECORD 0x311
#define MSG_SPEECH_START 0x401
#define MSG_SPEECH_END 0x402
#define MSG_RESPONSE_TIMEOUT 0x410

#define PARAM_RESPONSETIMEOUT 2
#define PARAM_SPEECHTIMEOUT 3

#define MAX_WORDS 4096
#define NBEST 5
#define MIN_CONFIDENCE 30
#define BYTES_PER_MS 32   /* 16 kHz, 16-bit mono */
#define END_SILENCE_MS 600

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static pthread_cond_t cond = PTHREAD_COND_INITIALIZER;

static char dir[1024];
static char grammar_name[128];
static char *words[MAX_WORDS];
static int word_count = 0;

static int response_timeout = 5000;
static int speech_timeout = 0;

static int running = 0;
static int stopping = 0;
static long long audio_bytes = 0;

static char *result_text[NBEST];
static int result_id[NBEST];
static int result_confidence[NBEST];
static int result_count = 0;

static long long now_ms(void)
{
    struct timespec ts;
    clock_gettime(CLOCK_MONOTONIC, &ts);
    return (long long) ts.tv_sec * 1000 + ts.tv_nsec / 1000000;
}

static void clear_results(void)
{
    for (int i = 0; i < result_count; i++) {
        free(result_text[i]);
    }
    result_count = 0;
}

static void clear_grammar(void)
{
    for (int i = 0; i < word_count; i++) {
        free(words[i]);
    }
    word_count = 0;
    grammar_name[0] = 0;
}

static char *trimmed_copy(const char *start, const char *end)
{
    while (start < end && (*start == ' ' || *start == '\t' || *start == '\r' || *start == '\n')) {
        start++;
    }
    while (end > start && (end[-1] == ' ' || end[-1] == '\t' || end[-1] == '\r' || end[-1] == '\n')) {
        end--;
    }
    char *s = malloc(end - start + 1);
    memcpy(s, start, end - start);
    s[end - start] = 0;
    return s;
}

/* Reads "!grammar NAME;", the first "!slot <SLOT>;" and the words of "<SLOT>: a | b ... ;"
 * into the grammar, which it replaces only when there is at least one word. Returns the number
 * of words (0 when the grammar is unusable); *slot gets the slot name. */
static int parse_grammar(const char *text, char *slot, size_t slot_size)
{
    const char *g = strstr(text, "!grammar");
    const char *s = strstr(text, "!slot");
    char name[128] = "";
    if (g == NULL || s == NULL) {
        return 0;
    }
    sscanf(g + 8, " %127[^; \t\r\n]", name);
    const char *lt = strchr(s, '<');
    const char *gt = lt ? strchr(lt, '>') : NULL;
    if (gt == NULL || (size_t) (gt - lt) >= slot_size) {
        return 0;
    }
    memcpy(slot, lt + 1, gt - lt - 1);
    slot[gt - lt - 1] = 0;

    char head[160];
    snprintf(head, sizeof head, "<%s>:", slot);
    const char *rule = strstr(gt, head);
    const char *p = rule ? rule + strlen(head) : NULL;
    const char *semi = p ? strchr(p, ';') : NULL;
    if (semi == NULL) {
        return 0;
    }
    char **found = malloc(MAX_WORDS * sizeof(char *));
    int count = 0;
    while (p < semi && count < MAX_WORDS) {
        const char *bar = memchr(p, '|', semi - p);
        const char *end = bar ? bar : semi;
        char *w = trimmed_copy(p, end);
        if (w[0] != 0) {
            found[count++] = w;
        } else {
            free(w);
        }
        p = end + 1;
    }
    if (count > 0) {
        clear_grammar();
        memcpy(words, found, count * sizeof(char *));
        word_count = count;
        snprintf(grammar_name, sizeof grammar_name, "%s", name);
    }
    free(found);
    return count;
}

/* Decodes the UTF-8 sequence at *p and moves *p past it. */
static unsigned next_code_point(const unsigned char **p)
{
    const unsigned char *q = *p;
    unsigned c;
    int len;
    if (*q < 0x80) { c = *q; len = 1; }
    else if ((*q & 0xe0) == 0xc0) { c = *q & 0x1f; len = 2; }
    else if ((*q & 0xf0) == 0xe0) { c = *q & 0x0f; len = 3; }
    else { c = *q & 0x07; len = 4; }
    for (int i = 1; i < len; i++) {
        if ((q[i] & 0xc0) != 0x80) { len = i; break; }
        c = (c << 6) | (q[i] & 0x3f);
    }
    *p = q + len;
    return c;
}

/* UTF-8 to code points, dropping spaces and punctuation, ASCII letters in lower case. */
static int code_points(const char *s, unsigned *out, int max)
{
    int n = 0;
    const unsigned char *p = (const unsigned char *) s;
    while (*p && n < max) {
        unsigned c = next_code_point(&p);
        int ascii_other = c < 0x80 && !((c >= '0' && c <= '9') || (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z'));
        int cjk_punct = (c >= 0x3000 && c <= 0x303f) || (c >= 0xff00 && c <= 0xff0f) || (c >= 0xff1a && c <= 0xff20);
        if (ascii_other || cjk_punct) {
            continue;
        }
        out[n++] = (c >= 'A' && c <= 'Z') ? c + 32 : c;
    }
    return n;
}

/* 100 when equal; else the larger of 2 * LCS / total length and, when the utterance contains
 * the word, 60 plus the share of the utterance it covers (at most 99). */
static int confidence(const char *utterance, const char *word)
{
    unsigned a[256], b[256];
    int na = code_points(utterance, a, 256);
    int nb = code_points(word, b, 256);
    if (na == 0 || nb == 0) {
        return 0;
    }
    if (na == nb && memcmp(a, b, na * sizeof(unsigned)) == 0) {
        return 100;
    }
    int *lcs = calloc((na + 1) * (nb + 1), sizeof(int));
    for (int i = 1; i <= na; i++) {
        for (int j = 1; j <= nb; j++) {
            int up = lcs[(i - 1) * (nb + 1) + j], left = lcs[i * (nb + 1) + j - 1];
            lcs[i * (nb + 1) + j] = a[i - 1] == b[j - 1] ? lcs[(i - 1) * (nb + 1) + j - 1] + 1 : (up > left ? up : left);
        }
    }
    int score = 200 * lcs[na * (nb + 1) + nb] / (na + nb);
    free(lcs);
    for (int i = 0; i + nb <= na; i++) {
        if (memcmp(a + i, b, nb * sizeof(unsigned)) == 0) {
            int contained = 60 + 40 * nb / na;
            score = contained > score ? contained : score;
            break;
        }
    }
    return score > 99 ? 99 : score;
}

/* Fills the n-best list from the grammar words that match the utterance (lock held). */
static void recognize(const char *utterance)
{
    clear_results();
    for (int i = 0; i < word_count; i++) {
        int c = confidence(utterance, words[i]);
        if (c < MIN_CONFIDENCE) {
            continue;
        }
        int pos = result_count < NBEST ? result_count : NBEST;
        while (pos > 0 && result_confidence[pos - 1] < c) {
            pos--;
        }
        if (pos >= NBEST) {
            continue;
        }
        if (result_count == NBEST) {
            free(result_text[NBEST - 1]);
        } else {
            result_count++;
        }
        for (int k = result_count - 1; k > pos; k--) {
            result_text[k] = result_text[k - 1];
            result_id[k] = result_id[k - 1];
            result_confidence[k] = result_confidence[k - 1];
        }
        result_text[pos] = strdup(words[i]);
        result_id[pos] = i;
        result_confidence[pos] = c;
    }
}

/* Characters in a UTF-8 text. */
static int char_count(const char *s)
{
    int n = 0;
    for (; *s; s++) {
        n += (*s & 0xc0) != 0x80;
    }
    return n;
}

/* UTF-16 to UTF-8 (malloc'd); a surrogate pair becomes one 4-byte sequence. */
static char *utf16_to_utf8(const jchar *u, int len)
{
    char *out = malloc(len * 3 + 1), *o = out;
    for (int i = 0; i < len; i++) {
        unsigned c = u[i];
        if (c >= 0xd800 && c < 0xdc00 && i + 1 < len && u[i + 1] >= 0xdc00 && u[i + 1] < 0xe000) {
            c = 0x10000 + ((c - 0xd800) << 10) + (u[++i] - 0xdc00);
        }
        if (c < 0x80) { *o++ = c; }
        else if (c < 0x800) { *o++ = 0xc0 | c >> 6; *o++ = 0x80 | (c & 0x3f); }
        else if (c < 0x10000) { *o++ = 0xe0 | c >> 12; *o++ = 0x80 | (c >> 6 & 0x3f); *o++ = 0x80 | (c & 0x3f); }
        else { *o++ = 0xf0 | c >> 18; *o++ = 0x80 | (c >> 12 & 0x3f); *o++ = 0x80 | (c >> 6 & 0x3f); *o++ = 0x80 | (c & 0x3f); }
    }
    *o = 0;
    return out;
}

/* UTF-8 to a Java string. */
static jstring utf8_to_jstring(JNIEnv *env, const char *s)
{
    jchar *u = malloc((strlen(s) + 1) * sizeof(jchar));
    int n = 0;
    const unsigned char *p = (const unsigned char *) s;
    while (*p) {
        unsigned c = next_code_point(&p);
        if (c >= 0x10000) {
            u[n++] = 0xd800 + ((c - 0x10000) >> 10);
            u[n++] = 0xdc00 + ((c - 0x10000) & 0x3ff);
        } else {
            u[n++] = c;
        }
    }
    jstring js = (*env)->NewString(env, u, n);
    free(u);
    return js;
}

/* Asr.onCallMessage(msg); returns nonzero when it threw (the exception then ends the run). */
static int call_message(JNIEnv *env, jclass asr, int msg)
{
    jmethodID m = (*env)->GetStaticMethodID(env, asr, "onCallMessage", "(I)I");
    (*env)->CallStaticIntMethod(env, asr, m, msg);
    return (*env)->ExceptionCheck(env);
}

/* The utterance handed in on the Java side (malloc'd), or NULL. */
static char *take_utterance(JNIEnv *env)
{
    jclass input = (*env)->FindClass(env, "com/iflytek/asr/AsrService/AitalkUtterance");
    if (input == NULL) {
        (*env)->ExceptionClear(env);
        return NULL;
    }
    jmethodID m = (*env)->GetStaticMethodID(env, input, "takeUtterance", "()Ljava/lang/String;");
    jstring s = (jstring) (*env)->CallStaticObjectMethod(env, input, m);
    (*env)->DeleteLocalRef(env, input);
    if ((*env)->ExceptionCheck(env) || s == NULL) {
        return NULL;
    }
    const jchar *chars = (*env)->GetStringChars(env, s, NULL);
    char *copy = utf16_to_utf8(chars, (*env)->GetStringLength(env, s));
    (*env)->ReleaseStringChars(env, s, chars);
    (*env)->DeleteLocalRef(env, s);
    return copy;
}

static void load_grammar_file(const char *path)
{
    FILE *f = fopen(path, "rb");
    if (f == NULL) {
        return;
    }
    fseek(f, 0, SEEK_END);
    long size = ftell(f);
    fseek(f, 0, SEEK_SET);
    char *text = malloc(size + 1);
    size_t got = fread(text, 1, size, f);
    text[got] = 0;
    fclose(f);
    char slot[128];
    parse_grammar(text, slot, sizeof slot);
    free(text);
}

JNIEXPORT jint JNICALL Java_com_iflytek_asr_AsrService_Asr_JniCreate(JNIEnv *env, jclass cls, jstring path, jobject fd, jlongArray startoff)
{
    const char *p = (*env)->GetStringUTFChars(env, path, NULL);
    pthread_mutex_lock(&lock);
    snprintf(dir, sizeof dir, "%s", p);
    clear_grammar();
    DIR *d = opendir(dir);
    if (d != NULL) {
        struct dirent *e;
        while ((e = readdir(d)) != NULL && word_count == 0) {
            size_t n = strlen(e->d_name);
            if (n > 1 && e->d_name[n - 1] == '_') {
                char file[1400];
                snprintf(file, sizeof file, "%s%s", dir, e->d_name);
                load_grammar_file(file);
            }
        }
        closedir(d);
    }
    pthread_mutex_unlock(&lock);
    (*env)->ReleaseStringUTFChars(env, path, p);
    return 0;
}

JNIEXPORT jint JNICALL Java_com_iflytek_asr_AsrService_Asr_JniDestroy(JNIEnv *env, jclass cls)
{
    pthread_mutex_lock(&lock);
    stopping = 1;
    clear_results();
    clear_grammar();
    pthread_cond_broadcast(&cond);
    pthread_mutex_unlock(&lock);
    return 0;
}

JNIEXPORT jint JNICALL Java_com_iflytek_asr_AsrService_Asr_JniBuildGrammar(JNIEnv *env, jclass cls, jbyteArray data, jint length)
{
    char *text = malloc(length + 1);
    (*env)->GetByteArrayRegion(env, data, 0, length, (jbyte *) text);
    text[length] = 0;
    char slot[128];
    pthread_mutex_lock(&lock);
    int ok = parse_grammar(text, slot, sizeof slot) > 0;
    if (ok) {
        char file[1400];
        snprintf(file, sizeof file, "%s%s_", dir, slot);
        FILE *f = fopen(file, "wb");
        ok = f != NULL && fwrite(text, 1, length, f) == (size_t) length;
        if (f != NULL) {
            fclose(f);
        }
    }
    pthread_mutex_unlock(&lock);
    free(text);
    return ok ? 0 : -1;
}

JNIEXPORT jint JNICALL Java_com_iflytek_asr_AsrService_Asr_JniSetParam(JNIEnv *env, jclass cls, jint item, jint value)
{
    pthread_mutex_lock(&lock);
    if (item == PARAM_RESPONSETIMEOUT) {
        response_timeout = value;
    } else if (item == PARAM_SPEECHTIMEOUT) {
        speech_timeout = value;
    }
    pthread_mutex_unlock(&lock);
    return 0;
}

JNIEXPORT jint JNICALL Java_com_iflytek_asr_AsrService_Asr_JniStart(JNIEnv *env, jclass cls, jstring scene)
{
    const char *s = (*env)->GetStringUTFChars(env, scene, NULL);
    pthread_mutex_lock(&lock);
    int ok = word_count > 0 && strcmp(s, grammar_name) == 0;
    pthread_mutex_unlock(&lock);
    (*env)->ReleaseStringUTFChars(env, scene, s);
    return ok ? 0 : -1;
}

JNIEXPORT jint JNICALL Java_com_iflytek_asr_AsrService_Asr_JniAppendData(JNIEnv *env, jclass cls, jbyteArray data, jint length)
{
    pthread_mutex_lock(&lock);
    if (running) {
        audio_bytes += length;
        pthread_cond_broadcast(&cond);
    }
    pthread_mutex_unlock(&lock);
    return 0;
}

/* One recognition, on the calling thread, until a result, a timeout, JniStop or JniExit. */
JNIEXPORT jint JNICALL Java_com_iflytek_asr_AsrService_Asr_JniRunTask(JNIEnv *env, jclass asr)
{
    pthread_mutex_lock(&lock);
    running = 1;
    stopping = 0;
    audio_bytes = 0;
    clear_results();
    pthread_mutex_unlock(&lock);

    int thrown = call_message(env, asr, MSG_START_RECORD);

    long long start = now_ms(), begin = 0, begin_bytes = 0;
    char *utterance = NULL;
    while (!thrown) {
        pthread_mutex_lock(&lock);
        struct timespec until;
        clock_gettime(CLOCK_REALTIME, &until);
        until.tv_nsec += 20 * 1000000;
        if (until.tv_nsec >= 1000000000) {
            until.tv_sec++;
            until.tv_nsec -= 1000000000;
        }
        if (!stopping) {
            pthread_cond_timedwait(&cond, &lock, &until);
        }
        int stop = stopping;
        long long bytes = audio_bytes;
        int timeout = response_timeout;
        int longest = speech_timeout;
        pthread_mutex_unlock(&lock);
        if (stop) {
            break;
        }
        long long now = now_ms();
        if (utterance == NULL) {
            long long heard = bytes / BYTES_PER_MS < now - start ? bytes / BYTES_PER_MS : now - start;
            if (bytes > 0) {
                utterance = take_utterance(env);
            }
            if ((*env)->ExceptionCheck(env)) {
                break;
            } else if (utterance != NULL) {
                begin = now;
                begin_bytes = bytes;
                thrown = call_message(env, asr, MSG_SPEECH_START);
            } else if (heard >= timeout) {
                call_message(env, asr, MSG_RESPONSE_TIMEOUT);
                break;
            }
        } else {
            long long heard = (bytes - begin_bytes) / BYTES_PER_MS;
            heard = heard < now - begin ? heard : now - begin;
            long long lasts = 200 + 100 * (long long) char_count(utterance) + END_SILENCE_MS;
            if (longest > 0 && lasts > longest) {
                lasts = longest;
            }
            if (heard >= lasts) {
                if (call_message(env, asr, MSG_SPEECH_END) || call_message(env, asr, MSG_STOP_RECORD)) {
                    break;
                }
                pthread_mutex_lock(&lock);
                recognize(utterance);
                pthread_mutex_unlock(&lock);
                jmethodID m = (*env)->GetStaticMethodID(env, asr, "onCallResult", "()I");
                (*env)->CallStaticIntMethod(env, asr, m);
                break;
            }
        }
    }
    free(utterance);
    pthread_mutex_lock(&lock);
    running = 0;
    pthread_mutex_unlock(&lock);
    return 0;
}

JNIEXPORT jint JNICALL Java_com_iflytek_asr_AsrService_Asr_JniStop(JNIEnv *env, jclass cls)
{
    pthread_mutex_lock(&lock);
    stopping = 1;
    pthread_cond_broadcast(&cond);
    pthread_mutex_unlock(&lock);
    return 0;
}

JNIEXPORT jint JNICALL Java_com_iflytek_asr_AsrService_Asr_JniExit(JNIEnv *env, jclass cls)
{
    pthread_mutex_lock(&lock);
    stopping = 1;
    clear_results();
    pthread_cond_broadcast(&cond);
    pthread_mutex_unlock(&lock);
    return 0;
}

JNIEXPORT jint JNICALL Java_com_iflytek_asr_AsrService_Asr_JniGetResCount(JNIEnv *env, jclass cls)
{
    pthread_mutex_lock(&lock);
    int n = result_count;
    pthread_mutex_unlock(&lock);
    return n;
}

JNIEXPORT jint JNICALL Java_com_iflytek_asr_AsrService_Asr_JniGetSentenceId(JNIEnv *env, jclass cls, jint nbest)
{
    return 0;
}

JNIEXPORT jint JNICALL Java_com_iflytek_asr_AsrService_Asr_JniGetSlotNumber(JNIEnv *env, jclass cls, jint nbest)
{
    return 1;
}

JNIEXPORT jint JNICALL Java_com_iflytek_asr_AsrService_Asr_JniGetConfidence(JNIEnv *env, jclass cls, jint nbest)
{
    pthread_mutex_lock(&lock);
    int c = nbest >= 0 && nbest < result_count ? result_confidence[nbest] : 0;
    pthread_mutex_unlock(&lock);
    return c;
}

JNIEXPORT jint JNICALL Java_com_iflytek_asr_AsrService_Asr_JniGetItemNumber(JNIEnv *env, jclass cls, jint nbest, jint slot)
{
    pthread_mutex_lock(&lock);
    int n = nbest >= 0 && nbest < result_count && slot == 0 ? 1 : 0;
    pthread_mutex_unlock(&lock);
    return n;
}

JNIEXPORT jint JNICALL Java_com_iflytek_asr_AsrService_Asr_JniGetItemId(JNIEnv *env, jclass cls, jint nbest, jint slot, jint item)
{
    pthread_mutex_lock(&lock);
    int id = nbest >= 0 && nbest < result_count ? result_id[nbest] : -1;
    pthread_mutex_unlock(&lock);
    return id;
}

JNIEXPORT jstring JNICALL Java_com_iflytek_asr_AsrService_Asr_JniGetItemText(JNIEnv *env, jclass cls, jint nbest, jint slot, jint item)
{
    pthread_mutex_lock(&lock);
    char *text = nbest >= 0 && nbest < result_count && slot == 0 && item == 0 ? strdup(result_text[nbest]) : NULL;
    pthread_mutex_unlock(&lock);
    if (text == NULL) {
        return NULL;
    }
    jstring s = utf8_to_jstring(env, text);
    free(text);
    return s;
}
