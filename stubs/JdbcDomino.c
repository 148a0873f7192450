/*
 * Stand-in for the native library JdbcDomino and the database server behind it, which can't be
 * had here. It provides the native methods that DominoEnvCLI, DominoConnectCLI and DominoStmtCLI
 * call, over SQLite: a database is an SQLite file and "local" is the only server.
 *
 * Return codes are DominoBaseCLI's: 0 success, 1 success with a warning queued, -1 error queued,
 * -2 invalid handle, 100 no (more) data. Results go into the calling object's fields. Every
 * handle keeps a queue of diagnostics that sqlEnvError, sqlConnError and sqlStmtError pop.
 */
#include <jni.h>
#include <sqlite3.h>
#include <pthread.h>
#include <dirent.h>
#include <pwd.h>
#include <stdarg.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <strings.h>
#include <unistd.h>

#define OK 0
#define INFO 1
#define ERR (-1)
#define BAD_HANDLE (-2)
#define NO_DATA 100

enum { FREE, ENV, CONN, STMT };

typedef struct Diag { char state[6]; char *msg; struct Diag *next; } Diag;

typedef struct {
    int kind, parent;
    Diag *head, *tail;
    /* connection */
    sqlite3 *db;
    int maxstmtlen, maxrels, maxvarcharlen, readonly;
    /* statement */
    sqlite3_stmt *st;
    int prepared, pending, done, onrow, fetched, maxrows, maxfield;
    long long changes;
    char cursor[64];
} Handle;

static Handle *H;
static int NH;
/* One lock around every native call: finalizers call in from their own thread. */
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

static void diag_clear(Handle *h) {
    while (h->head) {
        Diag *d = h->head;
        h->head = d->next;
        free(d->msg);
        free(d);
    }
    h->tail = NULL;
}

static int diag(Handle *h, int rc, const char *state, const char *fmt, ...) {
    Diag *d = calloc(1, sizeof *d);
    va_list ap;
    char buf[1024];
    va_start(ap, fmt);
    vsnprintf(buf, sizeof buf, fmt, ap);
    va_end(ap);
    snprintf(d->state, sizeof d->state, "%s", state);
    d->msg = strdup(buf);
    if (h->tail) h->tail->next = d; else h->head = d;
    h->tail = d;
    return rc;
}

/* An SQLite error on the handle's database, with the SQLSTATE that fits its message. */
static int sqlite_error(Handle *h, sqlite3 *db) {
    const char *msg = sqlite3_errmsg(db), *state = "S1000";
    if ((sqlite3_errcode(db) & 0xff) == SQLITE_CONSTRAINT) state = "23000";
    else if (strstr(msg, "syntax error") || strstr(msg, "incomplete input") || strstr(msg, "unrecognized token")) state = "37000";
    else if (strstr(msg, "no such table")) state = "S0002";
    else if (strstr(msg, "no such column")) state = "S0022";
    return diag(h, ERR, state, "%s", msg);
}

static int new_handle(int kind, int parent) {
    int i;
    for (i = 1; i < NH && H[i].kind != FREE; i++) ;
    if (i >= NH) {
        int n = NH ? NH * 2 : 16;
        H = realloc(H, n * sizeof *H);
        memset(H + NH, 0, (n - NH) * sizeof *H);
        NH = n;
        if (i == 0) i = 1;
    }
    memset(&H[i], 0, sizeof H[i]);
    H[i].kind = kind;
    H[i].parent = parent;
    return i;
}

static Handle *get(int h, int kind) {
    return (h > 0 && h < NH && H[h].kind == kind) ? &H[h] : NULL;
}

/* Looks up a handle of the kind, or returns -2; empties its diagnostics queue. */
#define ENTER(var, h, kind) \
    Handle *var; int rc_; pthread_mutex_lock(&lock); var = get(h, kind); \
    if (!var) { pthread_mutex_unlock(&lock); return BAD_HANDLE; } diag_clear(var);
#define LEAVE(rc) do { rc_ = (rc); pthread_mutex_unlock(&lock); return rc_; } while (0)

/* Fields of the calling object */
static void set_int(JNIEnv *e, jobject o, const char *f, int v) {
    (*e)->SetIntField(e, o, (*e)->GetFieldID(e, (*e)->GetObjectClass(e, o), f, "I"), v);
}
static void set_short(JNIEnv *e, jobject o, const char *f, int v) {
    (*e)->SetShortField(e, o, (*e)->GetFieldID(e, (*e)->GetObjectClass(e, o), f, "S"), (jshort)v);
}
static void set_str(JNIEnv *e, jobject o, const char *f, const char *v) {
    (*e)->SetObjectField(e, o, (*e)->GetFieldID(e, (*e)->GetObjectClass(e, o), f, "Ljava/lang/String;"),
                         v ? (*e)->NewStringUTF(e, v) : NULL);
}
static int get_int(JNIEnv *e, jobject o, const char *f) {
    return (*e)->GetIntField(e, o, (*e)->GetFieldID(e, (*e)->GetObjectClass(e, o), f, "I"));
}
static int get_short(JNIEnv *e, jobject o, const char *f) {
    return (*e)->GetShortField(e, o, (*e)->GetFieldID(e, (*e)->GetObjectClass(e, o), f, "S"));
}
static char *utf8(JNIEnv *e, jstring s) {
    const char *c;
    char *r;
    if (!s) return NULL;
    c = (*e)->GetStringUTFChars(e, s, NULL);
    r = strdup(c);
    (*e)->ReleaseStringUTFChars(e, s, c);
    return r;
}

/* Pops the oldest diagnostic of h into the object's sqlState and ErrorMsg fields. */
static int pop_error(JNIEnv *e, jobject o, int h, int kind, int is_static) {
    Handle *x;
    Diag *d;
    int rc = NO_DATA;
    pthread_mutex_lock(&lock);
    x = get(h, kind);
    if (!x) rc = BAD_HANDLE;
    else if ((d = x->head) != NULL) {
        jclass c = is_static ? (jclass)o : (*e)->GetObjectClass(e, o);
        jstring state = (*e)->NewStringUTF(e, d->state), msg = (*e)->NewStringUTF(e, d->msg);
        if (is_static) {
            (*e)->SetStaticObjectField(e, c, (*e)->GetStaticFieldID(e, c, "sqlState", "Ljava/lang/String;"), state);
            (*e)->SetStaticObjectField(e, c, (*e)->GetStaticFieldID(e, c, "ErrorMsg", "Ljava/lang/String;"), msg);
        } else {
            set_str(e, o, "sqlState", d->state);
            set_str(e, o, "ErrorMsg", d->msg);
        }
        x->head = d->next;
        if (!x->head) x->tail = NULL;
        free(d->msg);
        free(d);
        rc = OK;
    }
    pthread_mutex_unlock(&lock);
    return rc;
}

/* ---------------------------------------------------------------- environment */

JNIEXPORT jint JNICALL Java_lotus_jdbc_domino_DominoEnvCLI_sqlAllocEnv(JNIEnv *e, jobject o) {
    jclass c = (*e)->GetObjectClass(e, o);
    int h;
    pthread_mutex_lock(&lock);
    h = new_handle(ENV, 0);
    pthread_mutex_unlock(&lock);
    (*e)->SetStaticIntField(e, c, (*e)->GetStaticFieldID(e, c, "hEnv", "I"), h);
    return OK;
}

JNIEXPORT jint JNICALL Java_lotus_jdbc_domino_DominoEnvCLI_sqlFreeEnv(JNIEnv *e, jobject o, jint h) {
    ENTER(x, h, ENV);
    x->kind = FREE;
    LEAVE(OK);
}

JNIEXPORT jint JNICALL Java_lotus_jdbc_domino_DominoEnvCLI_sqlEnvError(JNIEnv *e, jobject o, jint h) {
    return pop_error(e, (*e)->GetObjectClass(e, o), h, ENV, 1);
}

/* ---------------------------------------------------------------- types */

/* A declared type: its ODBC code, its usual size and its display size. */
static const struct { const char *name; int code, size, display; } TYPES[] = {
    {"CHAR", 1, 254, 254}, {"VARCHAR", 12, 254, 254}, {"LONGVARCHAR", -1, 65535, 65535},
    {"TEXT", -1, 65535, 65535}, {"INTEGER", 4, 10, 11}, {"INT", 4, 10, 11},
    {"SMALLINT", 5, 5, 6}, {"FLOAT", 6, 15, 24}, {"REAL", 7, 7, 14}, {"DOUBLE", 8, 15, 24},
    {"NUMERIC", 8, 15, 24}, {"DECIMAL", 8, 15, 24}, {"DATE", 9, 10, 10}, {"TIME", 10, 8, 8},
    {"TIMESTAMP", 11, 26, 26}, {"DATETIME", 11, 26, 26},
};
#define NTYPES (int)(sizeof TYPES / sizeof TYPES[0])

/* Index into TYPES of a declared type such as "VARCHAR(40)" or "double precision", or -1. */
static int type_of(const char *decl) {
    int i;
    size_t n;
    if (!decl) return -1;
    while (*decl == ' ') decl++;
    for (n = 0; decl[n] && decl[n] != '(' && decl[n] != ' '; n++) ;
    for (i = 0; i < NTYPES; i++)
        if (strlen(TYPES[i].name) == n && strncasecmp(decl, TYPES[i].name, n) == 0) return i;
    return -1;
}

/* The numbers in a declared type's parentheses: VARCHAR(40) gives 40, DECIMAL(8,2) gives 8 and 2. */
static int decl_arg(const char *decl, int which) {
    const char *p = decl ? strchr(decl, '(') : NULL;
    if (!p) return -1;
    if (which == 1 && !(p = strchr(p, ','))) return -1;
    return atoi(p + 1);
}

/* The size of a declared type, of the ODBC type code where it has none of its own. */
static int decl_size(const char *decl, int code, int maxvarcharlen, int display) {
    int t = type_of(decl), len = decl_arg(decl, 0);
    if (len > 0) return len;
    if (t < 0) t = type_of(code == 4 ? "INTEGER" : code == 8 ? "DOUBLE" : "VARCHAR");
    if (TYPES[t].code == 1 || TYPES[t].code == 12) return maxvarcharlen;
    return display ? TYPES[t].display : TYPES[t].size;
}

/* The SQL function decl_info(declared type, 'code' | 'name' | 'size' | 'scale') for the catalog
 * calls; the code is java.sql.Types'. Its user data is the connection's handle. */
static void decl_info(sqlite3_context *c, int argc, sqlite3_value **argv) {
    const char *decl = (const char *)sqlite3_value_text(argv[0]), *what = (const char *)sqlite3_value_text(argv[1]);
    int t = type_of(decl), code = t >= 0 ? TYPES[t].code : 12, scale = decl_arg(decl, 1);
    if (!what) sqlite3_result_null(c);
    else if (strcmp(what, "code") == 0) sqlite3_result_int(c, code >= 9 && code <= 11 ? code + 82 : code);
    else if (strcmp(what, "name") == 0) sqlite3_result_text(c, t >= 0 ? TYPES[t].name : "VARCHAR", -1, SQLITE_STATIC);
    else if (strcmp(what, "size") == 0) sqlite3_result_int(c, decl_size(decl, code, H[(intptr_t)sqlite3_user_data(c)].maxvarcharlen, 0));
    else sqlite3_result_int(c, scale > 0 ? scale : 0);
}

/* ---------------------------------------------------------------- connection */

static int is_local(const char *server) {
    return !server || !*server || strcasecmp(server, "local") == 0;
}

JNIEXPORT jint JNICALL Java_lotus_jdbc_domino_DominoConnectCLI_sqlAllocConnect(JNIEnv *e, jobject o, jint env) {
    int h;
    ENTER(x, env, ENV);
    h = new_handle(CONN, env);
    H[h].maxstmtlen = 4096;
    H[h].maxrels = 20;
    H[h].maxvarcharlen = 254;
    set_int(e, o, "hConn", h);
    LEAVE(OK);
}

JNIEXPORT jint JNICALL Java_lotus_jdbc_domino_DominoConnectCLI_sqlFreeConnect(JNIEnv *e, jobject o, jint h) {
    ENTER(x, h, CONN);
    if (x->db) LEAVE(diag(x, ERR, "S1010", "Function sequence error: the connection is still open"));
    x->kind = FREE;
    LEAVE(OK);
}

JNIEXPORT jint JNICALL Java_lotus_jdbc_domino_DominoConnectCLI_sqlDriverConnect(JNIEnv *e, jobject o, jint h, jstring s) {
    char *str = utf8(e, s), *pair, *save = NULL, *server = NULL, *database = NULL;
    int created, rc;
    ENTER(x, h, CONN);
    for (pair = strtok_r(str ? str : "", ";", &save); pair; pair = strtok_r(NULL, ";", &save)) {
        char *eq = strchr(pair, '=');
        if (!eq) continue;
        *eq++ = 0;
        if (strcmp(pair, "SERVER") == 0) server = eq;
        else if (strcmp(pair, "DATABASE") == 0) database = eq;
        else if (strcmp(pair, "MAXSTMTLEN") == 0) x->maxstmtlen = atoi(eq);
        else if (strcmp(pair, "MAXRELS") == 0) x->maxrels = atoi(eq);
        else if (strcmp(pair, "MAXVARCHARLEN") == 0) x->maxvarcharlen = atoi(eq);
    }
    if (!is_local(server)) rc = diag(x, ERR, "08001", "Unable to connect to server %s: only the local server can be reached", server);
    else if (!database || !*database) rc = diag(x, ERR, "08001", "No database given");
    else {
        created = access(database, F_OK) != 0;
        if (sqlite3_open_v2(database, &x->db, SQLITE_OPEN_READWRITE | SQLITE_OPEN_CREATE, NULL) != SQLITE_OK) {
            rc = diag(x, ERR, "08001", "Unable to open database %s: %s", database, sqlite3_errmsg(x->db));
            sqlite3_close(x->db);
            x->db = NULL;
        } else {
            sqlite3_create_function(x->db, "decl_info", 2, SQLITE_UTF8 | SQLITE_DETERMINISTIC, (void *)(intptr_t)h, decl_info, NULL, NULL);
            rc = created ? diag(x, INFO, "01000", "Database %s did not exist and was created", database) : OK;
        }
    }
    free(str);
    LEAVE(rc);
}

static int cmp_names(const void *a, const void *b) {
    return strcmp(*(char *const *)a, *(char *const *)b);
}

JNIEXPORT jint JNICALL Java_lotus_jdbc_domino_DominoConnectCLI_sqlBrowseConnect(JNIEnv *e, jobject o, jint h, jstring s) {
    char *server = utf8(e, s), **names = NULL, *list;
    int n = 0, i, len = 1;
    DIR *dir;
    struct dirent *de;
    ENTER(x, h, CONN);
    if (server && !*server) {
        set_str(e, o, "sBrowseList", "");     /* no servers beyond the local one */
        free(server);
        LEAVE(OK);
    }
    if (!is_local(server)) {
        diag(x, ERR, "08001", "Unable to reach server %s: only the local server can be reached", server);
        free(server);
        LEAVE(ERR);
    }
    free(server);
    if ((dir = opendir(".")) != NULL) {
        while ((de = readdir(dir)) != NULL) {
            size_t l = strlen(de->d_name);
            if (l > 4 && strcmp(de->d_name + l - 4, ".nsf") == 0) {
                names = realloc(names, (n + 1) * sizeof *names);
                names[n++] = strdup(de->d_name);
                len += l + 1;
            }
        }
        closedir(dir);
    }
    qsort(names, n, sizeof *names, cmp_names);
    list = calloc(1, len);
    for (i = 0; i < n; i++) {
        if (i) strcat(list, ",");
        strcat(list, names[i]);
        free(names[i]);
    }
    free(names);
    set_str(e, o, "sBrowseList", list);
    free(list);
    LEAVE(OK);
}

JNIEXPORT jint JNICALL Java_lotus_jdbc_domino_DominoConnectCLI_sqlDisconnect(JNIEnv *e, jobject o, jint h) {
    int i;
    ENTER(x, h, CONN);
    for (i = 1; i < NH; i++)
        if (H[i].kind == STMT && H[i].parent == h && H[i].st) {
            sqlite3_finalize(H[i].st);
            H[i].st = NULL;
            H[i].prepared = 0;
        }
    sqlite3_close_v2(x->db);
    x->db = NULL;
    LEAVE(OK);
}

JNIEXPORT jint JNICALL Java_lotus_jdbc_domino_DominoConnectCLI_sqlConnError(JNIEnv *e, jobject o, jint env, jint h) {
    return h ? pop_error(e, o, h, CONN, 0) : pop_error(e, o, env, ENV, 0);
}

#define SQL_ACCESS_MODE 101

JNIEXPORT jint JNICALL Java_lotus_jdbc_domino_DominoConnectCLI_sqlSetIntConnectOption(JNIEnv *e, jobject o, jint h, jint option, jint value) {
    ENTER(x, h, CONN);
    if (option != SQL_ACCESS_MODE) LEAVE(diag(x, ERR, "S1092", "Option type out of range: %d", option));
    if (!x->db) LEAVE(diag(x, ERR, "08003", "Connection not open"));
    if (sqlite3_exec(x->db, value ? "PRAGMA query_only = 1" : "PRAGMA query_only = 0", NULL, NULL, NULL) != SQLITE_OK)
        LEAVE(sqlite_error(x, x->db));
    x->readonly = value ? 1 : 0;
    LEAVE(OK);
}

JNIEXPORT jint JNICALL Java_lotus_jdbc_domino_DominoConnectCLI_sqlGetIntConnectOption(JNIEnv *e, jobject o, jint h, jint option) {
    ENTER(x, h, CONN);
    if (option != SQL_ACCESS_MODE) LEAVE(diag(x, ERR, "S1092", "Option type out of range: %d", option));
    set_int(e, o, "iOption", x->readonly);
    LEAVE(OK);
}

JNIEXPORT jint JNICALL Java_lotus_jdbc_domino_DominoConnectCLI_sqlGetStringInfo(JNIEnv *e, jobject o, jint h, jint type) {
    const char *v;
    struct passwd *pw;
    ENTER(x, h, CONN);
    switch (type) {
    case 7: v = "01.50.0000"; break;
    case 17: v = "SQLite"; break;
    case 18: v = sqlite3_libversion(); break;
    case 47: v = (pw = getpwuid(geteuid())) ? pw->pw_name : ""; break;
    case 94: v = "$"; break;
    default: LEAVE(diag(x, ERR, "S1096", "Information type out of range: %d", type));
    }
    set_str(e, o, "sOption", v);
    LEAVE(OK);
}

JNIEXPORT jint JNICALL Java_lotus_jdbc_domino_DominoConnectCLI_sqlGetIntInfo(JNIEnv *e, jobject o, jint h, jint type) {
    ENTER(x, h, CONN);
    if (type == 105) set_int(e, o, "iOption", x->maxstmtlen);
    else if (type == 106) set_int(e, o, "iOption", x->maxrels);
    else LEAVE(diag(x, ERR, "S1096", "Information type out of range: %d", type));
    LEAVE(OK);
}

/* ---------------------------------------------------------------- statement */

JNIEXPORT jint JNICALL Java_lotus_jdbc_domino_DominoStmtCLI_sqlAllocStmt(JNIEnv *e, jobject o, jint conn) {
    int h;
    ENTER(x, conn, CONN);
    if (!x->db) LEAVE(diag(x, ERR, "08003", "Connection not open"));
    h = new_handle(STMT, conn);
    snprintf(H[h].cursor, sizeof H[h].cursor, "SQL_CUR%d", h);
    set_int(e, o, "hStmt", h);
    LEAVE(OK);
}

JNIEXPORT jint JNICALL Java_lotus_jdbc_domino_DominoStmtCLI_sqlFreeStmt(JNIEnv *e, jobject o, jint h) {
    ENTER(x, h, STMT);
    sqlite3_finalize(x->st);
    x->st = NULL;
    x->kind = FREE;
    LEAVE(OK);
}

static sqlite3 *db_of(Handle *s) {
    return H[s->parent].db;
}

/* Prepares UTF-16 SQL as the statement's new result; the old one is finalized. */
static int prepare16(Handle *x, const jchar *sql, int bytes) {
    sqlite3 *db = db_of(x);
    sqlite3_finalize(x->st);
    x->st = NULL;
    x->prepared = x->pending = x->done = x->onrow = 0;
    if (!db) return diag(x, ERR, "08003", "Connection not open");
    if (sqlite3_prepare16_v2(db, sql, bytes, &x->st, NULL) != SQLITE_OK) return sqlite_error(x, db);
    x->prepared = 1;
    return OK;
}

JNIEXPORT jint JNICALL Java_lotus_jdbc_domino_DominoStmtCLI_sqlPrepare(JNIEnv *e, jobject o, jint h, jstring s) {
    const jchar *sql;
    int rc;
    ENTER(x, h, STMT);
    sql = (*e)->GetStringChars(e, s, NULL);
    rc = prepare16(x, sql, (*e)->GetStringLength(e, s) * 2);
    (*e)->ReleaseStringChars(e, s, sql);
    LEAVE(rc);
}

/* Runs the prepared statement: one with result columns keeps its first row pending for the
 * first fetch, any other runs to its end. */
static int execute(Handle *x) {
    sqlite3 *db = db_of(x);
    int rc;
    long long before;
    if (!x->prepared) return diag(x, ERR, "S1010", "Function sequence error: no prepared statement");
    x->pending = x->done = x->onrow = x->fetched = 0;
    x->changes = 0;
    if (!x->st) return OK;              /* empty SQL */
    sqlite3_reset(x->st);
    before = sqlite3_total_changes64(db);
    if (sqlite3_column_count(x->st) > 0) {
        rc = sqlite3_step(x->st);
        if (rc == SQLITE_ROW) x->pending = 1;
        else if (rc == SQLITE_DONE) x->done = 1;
        else return sqlite_error(x, db);
        return OK;
    }
    while ((rc = sqlite3_step(x->st)) == SQLITE_ROW) ;
    if (rc != SQLITE_DONE) {
        sqlite3_reset(x->st);
        return sqlite_error(x, db);
    }
    x->done = 1;
    x->changes = sqlite3_total_changes64(db) - before;
    return OK;
}

JNIEXPORT jint JNICALL Java_lotus_jdbc_domino_DominoStmtCLI_sqlExecute(JNIEnv *e, jobject o, jint h) {
    ENTER(x, h, STMT);
    LEAVE(execute(x));
}

JNIEXPORT jint JNICALL Java_lotus_jdbc_domino_DominoStmtCLI_sqlRowCount(JNIEnv *e, jobject o, jint h) {
    ENTER(x, h, STMT);
    set_int(e, o, "rowCount", x->st && sqlite3_column_count(x->st) > 0 ? -1 : (int)x->changes);
    LEAVE(OK);
}

JNIEXPORT jint JNICALL Java_lotus_jdbc_domino_DominoStmtCLI_sqlFetch(JNIEnv *e, jobject o, jint h) {
    int rc;
    ENTER(x, h, STMT);
    x->onrow = 0;
    if (!x->st || x->done || (x->maxrows > 0 && x->fetched >= x->maxrows)) LEAVE(NO_DATA);
    if (x->pending) x->pending = 0;
    else if ((rc = sqlite3_step(x->st)) == SQLITE_DONE) {
        x->done = 1;
        LEAVE(NO_DATA);
    } else if (rc != SQLITE_ROW) {
        x->done = 1;
        LEAVE(sqlite_error(x, db_of(x)));
    }
    x->onrow = 1;
    x->fetched++;
    LEAVE(OK);
}

static int bad_column(Handle *x, int col) {
    if (!x->st || col < 1 || col > sqlite3_column_count(x->st))
        return diag(x, ERR, "S1002", "Invalid column number: %d", col);
    return OK;
}

/* Reads "YYYY-MM-DD", "HH:MM:SS" or both (with a fraction) from the start of s. */
static int parse_datetime(const char *s, int v[7]) {
    int n = 0;
    memset(v, 0, 7 * sizeof *v);
    if (!s) return 0;
    if (sscanf(s, "%4d-%2d-%2d%n", &v[0], &v[1], &v[2], &n) == 3) {
        s += n;
        if (*s == ' ' || *s == 'T') s++;
        else return *s == 0;
    }
    if (sscanf(s, "%2d:%2d:%2d%n", &v[3], &v[4], &v[5], &n) != 3) return 0;
    s += n;
    if (*s == '.') {
        int digits = 0;
        for (s++; *s >= '0' && *s <= '9'; s++, digits++)
            if (digits < 9) v[6] = v[6] * 10 + (*s - '0');
        for (; digits < 9; digits++) v[6] *= 10;
    }
    return *s == 0;
}

JNIEXPORT jint JNICALL Java_lotus_jdbc_domino_DominoStmtCLI_sqlGetData(JNIEnv *e, jobject o, jint h, jint col, jint type, jint unused) {
    sqlite3_stmt *st;
    int c = col - 1, isnull, v[7], rc = OK;
    ENTER(x, h, STMT);
    if (bad_column(x, col)) LEAVE(ERR);
    if (!x->onrow) LEAVE(diag(x, ERR, "24000", "Invalid cursor state: no current row"));
    st = x->st;
    isnull = sqlite3_column_type(st, c) == SQLITE_NULL;
    switch (type) {
    case 1: {
        const jchar *t = sqlite3_column_text16(st, c);
        int len = sqlite3_column_bytes16(st, c) / 2, keep = len;
        if (x->maxfield > 0 && len > x->maxfield) {
            keep = x->maxfield;
            rc = diag(x, INFO, "01004", "String data, right truncated to %d characters", keep);
        }
        (*e)->SetObjectField(e, o, (*e)->GetFieldID(e, (*e)->GetObjectClass(e, o), "DataString", "Ljava/lang/String;"),
                             isnull ? NULL : (*e)->NewString(e, t, keep));
        set_int(e, o, "colLength", isnull ? -1 : len);
        LEAVE(rc);
    }
    case 3: set_short(e, o, "DataShort", sqlite3_column_int(st, c)); break;
    case 4: set_int(e, o, "DataInt", sqlite3_column_int(st, c)); break;
    case 5: set_int(e, o, "DataLongInt", (int)sqlite3_column_int64(st, c)); break;
    case 6:
        (*e)->SetFloatField(e, o, (*e)->GetFieldID(e, (*e)->GetObjectClass(e, o), "DataFloat", "F"), (jfloat)sqlite3_column_double(st, c));
        break;
    case 7:
        (*e)->SetDoubleField(e, o, (*e)->GetFieldID(e, (*e)->GetObjectClass(e, o), "DataDouble", "D"), sqlite3_column_double(st, c));
        break;
    case 8: case 9: case 10:
        if (!parse_datetime((const char *)sqlite3_column_text(st, c), v) && !isnull)
            LEAVE(diag(x, ERR, "22008", "Invalid datetime format: %s", sqlite3_column_text(st, c)));
        if (type == 8) {
            set_int(e, o, "DataYear", v[0]); set_int(e, o, "DataMonth", v[1]); set_int(e, o, "DataDay", v[2]);
        } else if (type == 9) {
            set_int(e, o, "DataHour", v[3]); set_int(e, o, "DataMinute", v[4]); set_int(e, o, "DataSecond", v[5]);
        } else {
            set_int(e, o, "DataTsYear", v[0]); set_int(e, o, "DataTsMonth", v[1]); set_int(e, o, "DataTsDay", v[2]);
            set_int(e, o, "DataTsHour", v[3]); set_int(e, o, "DataTsMinute", v[4]); set_int(e, o, "DataTsSecond", v[5]);
            set_int(e, o, "DataTsFraction", v[6]);
        }
        break;
    default:
        LEAVE(diag(x, ERR, "S1003", "Program type out of range: %d", type));
    }
    set_int(e, o, "colLength", isnull ? -1 : sqlite3_column_bytes(st, c));
    LEAVE(OK);
}

/* The column's ODBC type: from its declared type, else from its value. */
static int column_code(Handle *x, int c) {
    int t = type_of(sqlite3_column_decltype(x->st, c));
    if (t >= 0) return TYPES[t].code;
    if (x->pending || x->onrow) {
        int v = sqlite3_column_type(x->st, c);
        if (v == SQLITE_INTEGER) return 4;
        if (v == SQLITE_FLOAT) return 8;
    }
    return 12;
}

static int column_size(Handle *x, int c, int display) {
    return decl_size(sqlite3_column_decltype(x->st, c), column_code(x, c), H[x->parent].maxvarcharlen, display);
}

JNIEXPORT jint JNICALL Java_lotus_jdbc_domino_DominoStmtCLI_sqlColAttributes(JNIEnv *e, jobject o, jint h, jint col, jint attr) {
    sqlite3_stmt *st;
    const char *table, *origin, *decl;
    int c = col - 1, code, notnull = 0, pk = 0, scale;
    ENTER(x, h, STMT);
    if (attr == 0) {
        set_int(e, o, "attrColCount", x->st ? sqlite3_column_count(x->st) : 0);
        LEAVE(OK);
    }
    if (bad_column(x, col)) LEAVE(ERR);
    st = x->st;
    table = sqlite3_column_table_name(st, c);
    origin = sqlite3_column_origin_name(st, c);
    decl = sqlite3_column_decltype(st, c);
    code = column_code(x, c);
    if (table && origin)
        sqlite3_table_column_metadata(db_of(x), sqlite3_column_database_name(st, c), table, origin, NULL, NULL, &notnull, &pk, NULL);
    switch (attr) {
    case 1: set_str(e, o, "attrColName", sqlite3_column_name(st, c)); break;
    case 18: set_str(e, o, "attrColLabel", sqlite3_column_name(st, c)); break;
    case 2: set_int(e, o, "attrColType", code); break;
    case 4: set_int(e, o, "attrColPrecision", column_size(x, c, 0)); break;
    case 5: scale = decl_arg(decl, 1); set_int(e, o, "attrColScale", scale > 0 ? scale : 0); break;
    case 6: set_int(e, o, "attrColDisplaySize", column_size(x, c, 1)); break;
    case 7: set_int(e, o, "attrColNullable", !notnull); break;
    case 8: set_int(e, o, "attrColUnsigned", code == 1 || code == 12 || code == -1 || code >= 9); break;
    case 9: set_int(e, o, "attrColCurrency", 0); break;
    case 10: set_int(e, o, "attrColUpdatable", table != NULL); break;
    case 11: set_int(e, o, "attrColAutoIncrement", pk && decl && strcasecmp(decl, "INTEGER") == 0); break;
    case 12: set_int(e, o, "attrColCaseSensitive", code == 1 || code == 12 || code == -1); break;
    case 13: set_int(e, o, "attrColSearchable", 3); break;
    case 15: set_str(e, o, "attrColTableName", table ? table : ""); break;
    default: LEAVE(diag(x, ERR, "S1091", "Descriptor type out of range: %d", attr));
    }
    LEAVE(OK);
}

JNIEXPORT jint JNICALL Java_lotus_jdbc_domino_DominoStmtCLI_sqlSetCursorName(JNIEnv *e, jobject o, jint h, jstring s) {
    char *name = utf8(e, s);
    ENTER(x, h, STMT);
    snprintf(x->cursor, sizeof x->cursor, "%s", name ? name : "");
    free(name);
    LEAVE(OK);
}

JNIEXPORT jint JNICALL Java_lotus_jdbc_domino_DominoStmtCLI_sqlGetCursorName(JNIEnv *e, jobject o, jint h) {
    ENTER(x, h, STMT);
    set_str(e, o, "cursorName", x->cursor);
    LEAVE(OK);
}

JNIEXPORT jint JNICALL Java_lotus_jdbc_domino_DominoStmtCLI_sqlStmtError(JNIEnv *e, jobject o, jint env, jint conn, jint h) {
    if (h) return pop_error(e, o, h, STMT, 0);
    return conn ? pop_error(e, o, conn, CONN, 0) : pop_error(e, o, env, ENV, 0);
}

JNIEXPORT jint JNICALL Java_lotus_jdbc_domino_DominoStmtCLI_sqlGetStmtOption(JNIEnv *e, jobject o, jint h, jint option) {
    ENTER(x, h, STMT);
    if (option == 0) set_int(e, o, "MaxRows", x->maxrows);
    else if (option == 1) set_int(e, o, "MaxFieldSize", x->maxfield);
    else LEAVE(diag(x, ERR, "S1092", "Option type out of range: %d", option));
    LEAVE(OK);
}

JNIEXPORT jint JNICALL Java_lotus_jdbc_domino_DominoStmtCLI_sqlSetStmtOption(JNIEnv *e, jobject o, jint h, jint option, jint value) {
    ENTER(x, h, STMT);
    if (option == 0) x->maxrows = value;
    else if (option == 1) x->maxfield = value;
    else LEAVE(diag(x, ERR, "S1092", "Option type out of range: %d", option));
    LEAVE(OK);
}

static int bad_param(Handle *x, int i) {
    if (!x->st || i < 1 || i > sqlite3_bind_parameter_count(x->st))
        return diag(x, ERR, "S1093", "Invalid parameter number: %d", i);
    return OK;
}

JNIEXPORT jint JNICALL Java_lotus_jdbc_domino_DominoStmtCLI_sqlBindParameter(JNIEnv *e, jobject o, jint h, jint i, jint ctype, jint sqltype, jint scale) {
    char buf[64];
    int rc = SQLITE_OK;
    ENTER(x, h, STMT);
    if (bad_param(x, i)) LEAVE(ERR);
    sqlite3_reset(x->st);
    x->pending = x->onrow = 0;
    x->done = 1;
    if (sqltype == 0) rc = sqlite3_bind_null(x->st, i);
    else switch (ctype) {
    case 1: {
        jstring s = (jstring)(*e)->GetObjectField(e, o, (*e)->GetFieldID(e, (*e)->GetObjectClass(e, o), "BindString", "Ljava/lang/String;"));
        const jchar *t = (*e)->GetStringChars(e, s, NULL);
        rc = sqlite3_bind_text16(x->st, i, t, (*e)->GetStringLength(e, s) * 2, SQLITE_TRANSIENT);
        (*e)->ReleaseStringChars(e, s, t);
        break;
    }
    case 3: rc = sqlite3_bind_int(x->st, i, get_short(e, o, "BindShort")); break;
    case 4: rc = sqlite3_bind_int(x->st, i, get_int(e, o, "BindInt")); break;
    case 6:
        rc = sqlite3_bind_double(x->st, i, (*e)->GetFloatField(e, o, (*e)->GetFieldID(e, (*e)->GetObjectClass(e, o), "BindFloat", "F")));
        break;
    case 7:
        rc = sqlite3_bind_double(x->st, i, (*e)->GetDoubleField(e, o, (*e)->GetFieldID(e, (*e)->GetObjectClass(e, o), "BindDouble", "D")));
        break;
    case 8: case 9: case 10: {
        int n = 0;
        if (ctype != 9)
            n += snprintf(buf, sizeof buf, "%04d-%02d-%02d", get_short(e, o, "BindYear"), get_short(e, o, "BindMonth"), get_short(e, o, "BindDay"));
        if (ctype != 8)
            n += snprintf(buf + n, sizeof buf - n, "%s%02d:%02d:%02d", n ? " " : "", get_short(e, o, "BindHour"), get_short(e, o, "BindMinute"), get_short(e, o, "BindSecond"));
        if (ctype == 10 && get_int(e, o, "BindFraction"))
            snprintf(buf + n, sizeof buf - n, ".%09d", get_int(e, o, "BindFraction"));
        rc = sqlite3_bind_text(x->st, i, buf, -1, SQLITE_TRANSIENT);
        break;
    }
    default:
        LEAVE(diag(x, ERR, "S1003", "Program type out of range: %d", ctype));
    }
    if (rc != SQLITE_OK) LEAVE(sqlite_error(x, db_of(x)));
    LEAVE(OK);
}

JNIEXPORT jint JNICALL Java_lotus_jdbc_domino_DominoStmtCLI_sqlDescribeParam(JNIEnv *e, jobject o, jint h, jint i) {
    ENTER(x, h, STMT);
    if (bad_param(x, i)) LEAVE(ERR);
    set_int(e, o, "paramPrecision", H[x->parent].maxvarcharlen);
    set_short(e, o, "paramScale", 0);
    LEAVE(OK);
}

JNIEXPORT jint JNICALL Java_lotus_jdbc_domino_DominoStmtCLI_clearParameters(JNIEnv *e, jobject o, jint h) {
    ENTER(x, h, STMT);
    if (x->st) sqlite3_clear_bindings(x->st);
    LEAVE(OK);
}

/* ---------------------------------------------------------------- catalog calls */

/* Gives the statement the result set of a catalog query over sqlite_schema and the pragma
 * functions, with ?1 and ?2 bound to the strings a and b (null for none), ?3 and ?4 to i and j. */
static int catalog(JNIEnv *e, Handle *x, const char *sql, jstring a, jstring b, int i, int j) {
    sqlite3 *db = db_of(x);
    jstring text[2] = {a, b};
    int k, n;
    sqlite3_finalize(x->st);
    x->st = NULL;
    x->prepared = 0;
    if (!db) return diag(x, ERR, "08003", "Connection not open");
    if (sqlite3_prepare_v2(db, sql, -1, &x->st, NULL) != SQLITE_OK) return sqlite_error(x, db);
    x->prepared = 1;
    n = sqlite3_bind_parameter_count(x->st);
    for (k = 0; k < 2 && k < n; k++) {
        if (text[k]) {
            const jchar *t = (*e)->GetStringChars(e, text[k], NULL);
            sqlite3_bind_text16(x->st, k + 1, t, (*e)->GetStringLength(e, text[k]) * 2, SQLITE_TRANSIENT);
            (*e)->ReleaseStringChars(e, text[k], t);
        }
    }
    if (n >= 3) sqlite3_bind_int(x->st, 3, i);
    if (n >= 4) sqlite3_bind_int(x->st, 4, j);
    return execute(x);
}

#define USER_TABLES "m.type IN ('table', 'view') AND m.name NOT LIKE 'sqlite\\_%' ESCAPE '\\'"

JNIEXPORT jint JNICALL Java_lotus_jdbc_domino_DominoStmtCLI_sqlTables(JNIEnv *e, jobject o, jint h, jstring types, jstring pattern) {
    ENTER(x, h, STMT);
    LEAVE(catalog(e, x,
        "SELECT NULL AS TABLE_CAT, NULL AS TABLE_SCHEM, m.name AS TABLE_NAME, upper(m.type) AS TABLE_TYPE,"
        " NULL AS REMARKS, NULL AS TYPE_CAT, NULL AS TYPE_SCHEM, NULL AS TYPE_NAME,"
        " NULL AS SELF_REFERENCING_COL_NAME, NULL AS REF_GENERATION FROM sqlite_schema m"
        " WHERE " USER_TABLES " AND (?2 IS NULL OR m.name LIKE ?2 ESCAPE '\\')"
        " AND (?1 IS NULL OR instr(',' || upper(?1) || ',', ',' || upper(m.type) || ',') > 0)"
        " ORDER BY TABLE_TYPE, TABLE_NAME", types, pattern, 0, 0));
}

JNIEXPORT jint JNICALL Java_lotus_jdbc_domino_DominoStmtCLI_sqlTableTypes(JNIEnv *e, jobject o, jint h) {
    ENTER(x, h, STMT);
    LEAVE(catalog(e, x, "SELECT 'TABLE' AS TABLE_TYPE UNION ALL SELECT 'VIEW'", NULL, NULL, 0, 0));
}

JNIEXPORT jint JNICALL Java_lotus_jdbc_domino_DominoStmtCLI_sqlColumns(JNIEnv *e, jobject o, jint h, jstring table, jstring column) {
    ENTER(x, h, STMT);
    LEAVE(catalog(e, x,
        "SELECT NULL AS TABLE_CAT, NULL AS TABLE_SCHEM, m.name AS TABLE_NAME, p.name AS COLUMN_NAME,"
        " decl_info(p.type, 'code') AS DATA_TYPE, decl_info(p.type, 'name') AS TYPE_NAME,"
        " decl_info(p.type, 'size') AS COLUMN_SIZE, NULL AS BUFFER_LENGTH,"
        " decl_info(p.type, 'scale') AS DECIMAL_DIGITS, 10 AS NUM_PREC_RADIX,"
        " CASE WHEN p.\"notnull\" THEN 0 ELSE 1 END AS NULLABLE, NULL AS REMARKS, p.dflt_value AS COLUMN_DEF,"
        " NULL AS SQL_DATA_TYPE, NULL AS SQL_DATETIME_SUB,"
        " CASE WHEN decl_info(p.type, 'code') IN (1, 12, -1) THEN decl_info(p.type, 'size') END AS CHAR_OCTET_LENGTH,"
        " p.cid + 1 AS ORDINAL_POSITION, CASE WHEN p.\"notnull\" THEN 'NO' ELSE 'YES' END AS IS_NULLABLE"
        " FROM sqlite_schema m JOIN pragma_table_info(m.name) p"
        " WHERE " USER_TABLES " AND (?1 IS NULL OR m.name LIKE ?1 ESCAPE '\\')"
        " AND (?2 IS NULL OR p.name LIKE ?2 ESCAPE '\\') ORDER BY TABLE_NAME, ORDINAL_POSITION",
        table, column, 0, 0));
}

JNIEXPORT jint JNICALL Java_lotus_jdbc_domino_DominoStmtCLI_sqlPrimaryKeys(JNIEnv *e, jobject o, jint h, jstring table) {
    ENTER(x, h, STMT);
    LEAVE(catalog(e, x,
        "SELECT NULL AS TABLE_CAT, NULL AS TABLE_SCHEM, m.name AS TABLE_NAME, p.name AS COLUMN_NAME,"
        " p.pk AS KEY_SEQ, NULL AS PK_NAME FROM sqlite_schema m JOIN pragma_table_info(m.name) p"
        " WHERE m.type = 'table' AND p.pk > 0 AND (?1 IS NULL OR m.name = ?1) ORDER BY COLUMN_NAME",
        table, NULL, 0, 0));
}

JNIEXPORT jint JNICALL Java_lotus_jdbc_domino_DominoStmtCLI_sqlProcedures(JNIEnv *e, jobject o, jint h) {
    ENTER(x, h, STMT);
    LEAVE(catalog(e, x,
        "SELECT NULL AS PROCEDURE_CAT, NULL AS PROCEDURE_SCHEM, NULL AS PROCEDURE_NAME, NULL AS RESERVED1,"
        " NULL AS RESERVED2, NULL AS RESERVED3, NULL AS REMARKS, NULL AS PROCEDURE_TYPE, NULL AS SPECIFIC_NAME"
        " WHERE 0", NULL, NULL, 0, 0));
}

/* Identifier type 1: the primary key's columns (getBestRowIdentifier); 2: no version columns. */
JNIEXPORT jint JNICALL Java_lotus_jdbc_domino_DominoStmtCLI_sqlSpecialColumns(JNIEnv *e, jobject o, jint h, jint type, jstring table, jint scope, jint nullable) {
    ENTER(x, h, STMT);
    LEAVE(catalog(e, x,
        "SELECT ?3 AS SCOPE, p.name AS COLUMN_NAME, decl_info(p.type, 'code') AS DATA_TYPE,"
        " decl_info(p.type, 'name') AS TYPE_NAME, decl_info(p.type, 'size') AS COLUMN_SIZE,"
        " NULL AS BUFFER_LENGTH, decl_info(p.type, 'scale') AS DECIMAL_DIGITS, 1 AS PSEUDO_COLUMN"
        " FROM pragma_table_info(?1) p WHERE p.pk > 0 AND ?4 = 1 ORDER BY p.pk",
        table, NULL, scope, type));
}

/* unique 0: only unique indexes */
JNIEXPORT jint JNICALL Java_lotus_jdbc_domino_DominoStmtCLI_sqlStatistics(JNIEnv *e, jobject o, jint h, jstring table, jint unique, jint accuracy) {
    ENTER(x, h, STMT);
    LEAVE(catalog(e, x,
        "SELECT NULL AS TABLE_CAT, NULL AS TABLE_SCHEM, m.name AS TABLE_NAME, NOT l.\"unique\" AS NON_UNIQUE,"
        " NULL AS INDEX_QUALIFIER, l.name AS INDEX_NAME, 3 AS TYPE, i.seqno + 1 AS ORDINAL_POSITION,"
        " i.name AS COLUMN_NAME, CASE WHEN i.\"desc\" THEN 'D' ELSE 'A' END AS ASC_OR_DESC,"
        " NULL AS CARDINALITY, NULL AS PAGES, NULL AS FILTER_CONDITION"
        " FROM sqlite_schema m JOIN pragma_index_list(m.name) l JOIN pragma_index_xinfo(l.name) i"
        " WHERE m.type = 'table' AND i.key AND (?1 IS NULL OR m.name = ?1) AND (?3 <> 0 OR l.\"unique\")"
        " ORDER BY NON_UNIQUE, INDEX_NAME, ORDINAL_POSITION", table, NULL, unique, 0));
}

/* A row per declared type that the stand-in knows (TYPES). */
JNIEXPORT jint JNICALL Java_lotus_jdbc_domino_DominoStmtCLI_sqlGetTypeInfo(JNIEnv *e, jobject o, jint h) {
    char sql[2048] = "WITH t(name) AS (VALUES ", *q;
    int i;
    ENTER(x, h, STMT);
    for (i = 0; i < NTYPES; i++)
        sprintf(sql + strlen(sql), "%s('%s')", i ? ", " : "", TYPES[i].name);
    q = sql + strlen(sql);
    sprintf(q, ") SELECT name AS TYPE_NAME, decl_info(name, 'code') AS DATA_TYPE, decl_info(name, 'size') AS PRECISION,"
        " CASE WHEN decl_info(name, 'code') IN (1, 12, -1, 91, 92, 93) THEN '''' END AS LITERAL_PREFIX,"
        " CASE WHEN decl_info(name, 'code') IN (1, 12, -1, 91, 92, 93) THEN '''' END AS LITERAL_SUFFIX,"
        " CASE WHEN decl_info(name, 'code') IN (1, 12) THEN 'length' END AS CREATE_PARAMS, 1 AS NULLABLE,"
        " decl_info(name, 'code') IN (1, 12, -1) AS CASE_SENSITIVE, 3 AS SEARCHABLE,"
        " decl_info(name, 'code') NOT IN (4, 5, 6, 7, 8) AS UNSIGNED_ATTRIBUTE, 0 AS FIXED_PREC_SCALE,"
        " name = 'INTEGER' AS AUTO_INCREMENT, name AS LOCAL_TYPE_NAME, 0 AS MINIMUM_SCALE, 0 AS MAXIMUM_SCALE,"
        " NULL AS SQL_DATA_TYPE, NULL AS SQL_DATETIME_SUB, 10 AS NUM_PREC_RADIX FROM t ORDER BY DATA_TYPE, TYPE_NAME");
    LEAVE(catalog(e, x, sql, NULL, NULL, 0, 0));
}
