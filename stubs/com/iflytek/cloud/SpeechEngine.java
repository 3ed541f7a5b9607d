/*
 * Stand-in internals for the iFlytek MSC SDK (no part of the real SDK): the "cloud" that the
 * SpeechRecognizer and SpeechUnderstander stand-ins share. It keeps the lexicons and grammars the
 * app uploaded, matches an utterance (given as text) against them, and writes the result JSON the
 * SDK returns: dictation {"ws":[{"cw":[{"w":..}]}]}, grammar n-best with confidences ("sc"), and
 * the semantic answer {"rc","text","service","operation","semantic":{"slots":..}}.
 */
package com.iflytek.cloud;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class SpeechEngine {

    /** Grammar candidates below this confidence are not returned. */
    static final int MIN_CONFIDENCE = 30;
    /** At most this many grammar candidates are returned, best first. */
    static final int NBEST = 5;

    /** Uploaded lexicons by name without angle brackets ("<contact>" and "contact" are one). */
    private static final Map<String, List<String>> lexicons = new HashMap<String, List<String>>();
    /** Built grammars by id (the "!grammar" name). */
    private static final Map<String, Grammar> grammars = new HashMap<String, Grammar>();
    private static int grammarCount = 0;

    private static final Pattern[] CALL_PATTERNS = {
            Pattern.compile("^(?:请|帮我|给我)*(?:打电话给|打电话到|打给|拨打|拨通|呼叫|联系|call)\\s*(.*?)(?:的电话|的手机)?$",
                    Pattern.CASE_INSENSITIVE),
            Pattern.compile("^(?:请|帮我)*给(.+?)打(?:个|一个)?电话$"),
            Pattern.compile("^(?:请|帮我)*(?:打电话|打个电话|拨号)()$"),
    };
    private static final Pattern[] ROUTE_PATTERNS = {
            Pattern.compile("^(?:请|帮我)*(?:导航到|导航去|导航至|导航|带我去|我要去|我想去|navigate to|go to|去|到)\\s*(.+)$",
                    Pattern.CASE_INSENSITIVE),
            Pattern.compile("^(.+?)(?:怎么走|在哪里|在哪儿|在哪)$"),
    };

    private SpeechEngine() {
    }

    /** Runs r on the main thread, as the SDK delivers its callbacks there. */
    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** Tells the app the engine is ready: later, on the main thread (the app reads its fields in onInit). */
    static void reportInit(final InitListener listener) {
        if (listener != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(0);
                }
            });
        }
    }

    /** setParameter: a null value removes the key; "params" holds "k=v,k=v" pairs. */
    static void setParameter(Map<String, String> params, String key, String value) {
        synchronized (params) {
            if (value == null) {
                params.remove(key);
            } else if (key.equals("params")) {
                params.putAll(parseParams(value));
            } else {
                params.put(key, value);
            }
        }
    }

    static Map<String, String> parseParams(String text) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        if (text != null) {
            for (String pair : text.split(",")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
                }
            }
        }
        return params;
    }

    static int intParameter(Map<String, String> params, String key, int defaultValue) {
        synchronized (params) {
            try {
                return Integer.parseInt(params.get(key));
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
    }

    private static String lexiconKey(String name) {
        return name.replace("<", "").replace(">", "").trim();
    }

    /** Stores a lexicon: one word a line, replacing what was stored under that name. */
    static synchronized void putLexicon(String name, String content) {
        List<String> words = new ArrayList<String>();
        for (String line : content.split("\n")) {
            if (!line.trim().isEmpty()) {
                words.add(line.trim());
            }
        }
        lexicons.put(lexiconKey(name), words);
    }

    static synchronized List<String> lexicon(String name) {
        List<String> words = lexicons.get(lexiconKey(name));
        return words != null ? new ArrayList<String>(words) : null;
    }

    /** A BNF grammar: its rules (name -> literal alternatives) and the names of its slots. */
    static final class Grammar {
        final Map<String, List<String>> rules = new LinkedHashMap<String, List<String>>();
        final List<String> slots = new ArrayList<String>();
    }

    /** Builds a "#BNF" grammar; returns its id, or null when it has no rule. */
    static synchronized String buildGrammar(String content) {
        Grammar grammar = new Grammar();
        Matcher slot = Pattern.compile("!slot\\s*<([^>]+)>\\s*;").matcher(content);
        while (slot.find()) {
            grammar.slots.add(slot.group(1));
        }
        Matcher rule = Pattern.compile("(?m)^\\s*<([^>]+)>\\s*:([^;]*);").matcher(content);
        while (rule.find()) {
            List<String> words = new ArrayList<String>();
            for (String alternative : rule.group(2).split("\\|")) {
                String word = alternative.trim();
                if (!word.isEmpty() && !word.startsWith("<")) {
                    words.add(word);
                }
            }
            grammar.rules.put(rule.group(1), words);
        }
        if (grammar.rules.isEmpty()) {
            return null;
        }
        Matcher name = Pattern.compile("!grammar\\s+([^;\\s]+)\\s*;").matcher(content);
        String id = name.find() ? name.group(1) : "grammar" + (++grammarCount);
        grammars.put(id, grammar);
        return id;
    }

    static synchronized Grammar grammar(String id) {
        return id != null ? grammars.get(id) : null;
    }

    /** A grammar entry that matched, with its confidence 0..100. */
    static final class Candidate {
        final String slot;
        final String word;
        final int id;
        final int confidence;

        Candidate(String slot, String word, int id, int confidence) {
            this.slot = slot;
            this.word = word;
            this.id = id;
            this.confidence = confidence;
        }
    }

    /**
     * The entries of the grammar's slots (the uploaded lexicon of that name when there is one,
     * else the grammar's own words; every rule's words when it has no slot) that match the
     * utterance, best first.
     */
    static List<Candidate> match(Grammar grammar, String utterance) {
        List<String> names = grammar.slots.isEmpty() ? new ArrayList<String>(grammar.rules.keySet()) : grammar.slots;
        List<Candidate> candidates = new ArrayList<Candidate>();
        for (String name : names) {
            List<String> words = lexicon(name);
            if (words == null) {
                words = grammar.rules.get(name);
            }
            if (words == null) {
                continue;
            }
            for (int i = 0; i < words.size(); i++) {
                int confidence = confidence(utterance, words.get(i));
                if (confidence >= MIN_CONFIDENCE) {
                    candidates.add(new Candidate(name, words.get(i), i, confidence));
                }
            }
        }
        Collections.sort(candidates, new Comparator<Candidate>() {
            @Override
            public int compare(Candidate a, Candidate b) {
                return b.confidence - a.confidence;
            }
        });
        return candidates.size() > NBEST ? candidates.subList(0, NBEST) : candidates;
    }

    private static String normalize(String text) {
        return text.replaceAll("[\\p{P}\\p{S}\\s]+", "").toLowerCase();
    }

    /**
     * How well a word matches the utterance, 0..100: 100 when equal; else the larger of the
     * shared characters in order (2 * LCS / total length) and, when the utterance contains the
     * word, 60 plus the share of the utterance it covers.
     */
    static int confidence(String utterance, String word) {
        int[] a = normalize(utterance).codePoints().toArray();
        int[] b = normalize(word).codePoints().toArray();
        if (a.length == 0 || b.length == 0) {
            return 0;
        }
        if (java.util.Arrays.equals(a, b)) {
            return 100;
        }
        int[][] lcs = new int[a.length + 1][b.length + 1];
        for (int i = 1; i <= a.length; i++) {
            for (int j = 1; j <= b.length; j++) {
                lcs[i][j] = a[i - 1] == b[j - 1] ? lcs[i - 1][j - 1] + 1 : Math.max(lcs[i - 1][j], lcs[i][j - 1]);
            }
        }
        int score = 200 * lcs[a.length][b.length] / (a.length + b.length);
        if (normalize(utterance).contains(normalize(word))) {
            score = Math.max(score, 60 + 40 * b.length / a.length);
        }
        return Math.min(score, 99);
    }

    /** Dictation result: the utterance as one word. */
    static String dictationJson(String utterance) {
        try {
            JSONObject word = new JSONObject().put("w", utterance).put("sc", 0);
            JSONObject ws = new JSONObject().put("bg", 0).put("cw", new JSONArray().put(word));
            return new JSONObject().put("sn", 1).put("ls", true).put("bg", 0).put("ed", 0)
                    .put("ws", new JSONArray().put(ws)).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Grammar result: one "ws" entry holding the candidates (n-best) of the best one's slot. */
    static String grammarJson(List<Candidate> candidates) {
        try {
            Candidate best = candidates.get(0);
            JSONArray cw = new JSONArray();
            for (Candidate c : candidates) {
                if (c.slot.equals(best.slot)) {
                    cw.put(new JSONObject().put("id", c.id).put("w", c.word).put("sc", c.confidence).put("gm", 0));
                }
            }
            JSONObject ws = new JSONObject().put("bg", 0).put("slot", "<" + best.slot + ">").put("cw", cw);
            return new JSONObject().put("sn", 1).put("ls", true).put("bg", 0).put("ed", 0)
                    .put("ws", new JSONArray().put(ws)).put("sc", best.confidence).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Semantic answer: "call X" gives telephone/CALL with slot name (the contact of the uploaded
     * "contact" lexicon that the utterance names, else the words said) or code (a number);
     * "navigate to X" gives map/ROUTE with slots.endLoc.poi; anything else rc 4 and the text.
     */
    static String semanticJson(String utterance) {
        String text = utterance.trim();
        String spoken = text.replaceAll("[\\p{P}\\s]+$", "");
        try {
            JSONObject result = new JSONObject().put("text", text);
            for (Pattern p : CALL_PATTERNS) {
                Matcher m = p.matcher(spoken);
                if (m.matches()) {
                    JSONObject slots = new JSONObject();
                    String callee = m.group(1).trim();
                    String contact = contactIn(text);
                    if (contact != null) {
                        slots.put("name", contact);
                    } else if (callee.matches("[0-9 +\\-]+")) {
                        slots.put("code", callee.replaceAll("[ \\-]", ""));
                    } else if (!callee.isEmpty()) {
                        slots.put("name", callee);
                    }
                    return result.put("rc", 0).put("service", "telephone").put("operation", "CALL")
                            .put("semantic", new JSONObject().put("slots", slots)).toString();
                }
            }
            for (Pattern p : ROUTE_PATTERNS) {
                Matcher m = p.matcher(spoken);
                if (m.matches() && !m.group(1).trim().isEmpty()) {
                    JSONObject end = new JSONObject().put("type", "LOC_POI").put("poi", m.group(1).trim())
                            .put("city", "CURRENT_CITY");
                    JSONObject start = new JSONObject().put("type", "LOC_POI").put("poi", "CURRENT_POI")
                            .put("city", "CURRENT_CITY");
                    JSONObject slots = new JSONObject().put("endLoc", end).put("startLoc", start);
                    return result.put("rc", 0).put("service", "map").put("operation", "ROUTE")
                            .put("semantic", new JSONObject().put("slots", slots)).toString();
                }
            }
            return result.put("rc", 4).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The longest entry of the "contact" lexicon that the utterance contains, or null. */
    private static String contactIn(String utterance) {
        List<String> contacts = lexicon("contact");
        String found = null;
        if (contacts != null) {
            String said = normalize(utterance);
            for (String contact : contacts) {
                String name = normalize(contact);
                if (!name.isEmpty() && said.contains(name) && (found == null || name.length() > normalize(found).length())) {
                    found = contact;
                }
            }
        }
        return found;
    }
}
