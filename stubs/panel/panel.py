#!/usr/bin/env python3
"""Stand-in for an Xtream Codes style IPTV panel (the server an IPTV provider runs), for trying the app
and its SDK against something local. Python 3 standard library only; listens on 127.0.0.1.

  python3 stubs/panel/panel.py --port 8181 --user demo --password demo

Serves, from catalogue.json beside this file and the one user given on the command line:
  /player_api.php            login (user_info + server_info) and the actions get_live_categories,
                             get_live_streams, get_vod_categories, get_vod_streams, get_vod_info,
                             get_series_categories, get_series, get_series_info, get_short_epg,
                             get_simple_data_table (query string or form body; category_id filter)
  /get.php                   M3U playlist (type=m3u / m3u_plus, output=ts / m3u8)
  /xmltv.php, /epg.xml.gz    XMLTV guide (programmes generated around the current time)
  /live|movie|series/u/p/id.ext, /timeshift/u/p/duration/start/id.ts, /streaming/timeshift.php
                             a few packets of MPEG-TS (or a tiny HLS playlist for .m3u8)
  /play/b2c/v1/...           the same catalogue through the token API the SDK's ONESTREAM login uses
                             (auth, user-info, categories/<type>, content/<type>[/<id>], xml-epg)
Wrong credentials are answered as a panel does: {"user_info":{"auth":0}} (401 on actions and files).
Responses are gzipped when the client sends Accept-Encoding: gzip.
"""
import base64, gzip, os, secrets, sys, time
from datetime import datetime, timezone
from xml.sax.saxutils import escape, quoteattr

sys.dont_write_bytecode = True  # keep __pycache__ out of the checkout
sys.path.insert(0, os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
from stubhttp import StubHandler, serve, setup  # noqa: E402

ARGS = None
CAT = {}
TOKENS = set()
SLOT = 3600  # one programme per hour
CREATED = int(time.time()) - 86400 * 100


def now():
    return int(time.time())


def fmt_time(ts, pattern="%Y-%m-%d %H:%M:%S"):
    return datetime.fromtimestamp(ts, timezone.utc).strftime(pattern)


def b64(text):
    return base64.b64encode(text.encode()).decode()


def base_url(handler):
    return "http://%s" % (handler.headers.get("Host") or "127.0.0.1:%d" % ARGS.port)


def user_info():
    return {"username": ARGS.user, "password": ARGS.password, "message": "Welcome to the stub panel", "auth": 1,
            "status": "Active", "exp_date": str(now() + 30 * 86400), "is_trial": "0", "active_cons": "0",
            "created_at": str(CREATED), "max_connections": "1", "allowed_output_formats": ["m3u8", "ts", "rtmp"]}


def server_info():
    t = now()
    return {"url": "127.0.0.1", "port": str(ARGS.port), "https_port": "443", "server_protocol": "http",
            "rtmp_port": "1935", "timezone": "UTC", "timestamp_now": t, "time_now": fmt_time(t), "process": True}


def programmes(channel):
    """Hour-long programmes cycling through the channel's titles, from 6 hours ago to 12 hours ahead."""
    t, first = now(), now() - now() % SLOT
    out = []
    for i, slot in enumerate(range(first - 6 * SLOT, first + 12 * SLOT, SLOT)):
        title = channel["programmes"][(slot // SLOT) % len(channel["programmes"])]
        out.append({"id": str(channel["stream_id"] * 1000 + i), "epg_id": str(channel["stream_id"]), "title": title,
                    "lang": "en", "start_ts": slot, "stop_ts": slot + SLOT, "channel_id": channel["epg_channel_id"],
                    "description": "%s on %s." % (title, channel["name"]), "now": slot <= t < slot + SLOT,
                    "archive": bool(channel["tv_archive"]) and slot + SLOT <= t
                    and slot >= t - channel["tv_archive_duration"] * 86400})
    return out


def listing(p, with_archive):
    item = {"id": p["id"], "epg_id": p["epg_id"], "title": b64(p["title"]), "lang": p["lang"],
            "start": fmt_time(p["start_ts"]), "end": fmt_time(p["stop_ts"]), "description": b64(p["description"]),
            "channel_id": p["channel_id"], "start_timestamp": str(p["start_ts"]), "stop_timestamp": str(p["stop_ts"])}
    if with_archive:
        item.update(now_playing=1 if p["now"] else 0, has_archive=1 if p["archive"] else 0)
    return item


def live_streams(category=None):
    return [{"num": i + 1, "name": c["name"], "stream_type": "live", "stream_id": c["stream_id"],
             "stream_icon": "", "epg_channel_id": c["epg_channel_id"], "added": str(CREATED), "is_adult": 0,
             "category_id": c["category_id"], "category_ids": [int(c["category_id"])], "custom_sid": "",
             "tv_archive": c["tv_archive"], "direct_source": "", "tv_archive_duration": c["tv_archive_duration"]}
            for i, c in enumerate(CAT["channels"]) if not category or c["category_id"] == category]


def vod_streams(category=None):
    return [{"num": i + 1, "name": m["name"], "title": m["name"], "stream_type": "movie", "stream_id": m["stream_id"],
             "stream_icon": "", "rating": m["rating"], "rating_5based": round(float(m["rating"]) / 2, 1),
             "added": str(CREATED), "is_adult": 0, "category_id": m["category_id"], "year": m["year"],
             "genre": m["genre"], "release_date": m["release_date"], "tmdb_id": m["tmdb_id"],
             "container_extension": m["container_extension"], "custom_sid": "", "direct_source": ""}
            for i, m in enumerate(CAT["movies"]) if not category or m["category_id"] == category]


def series_list(category=None):
    return [{"num": i + 1, "name": s["name"], "title": s["name"], "series_id": s["series_id"], "cover": "",
             "plot": s["plot"], "cast": s["cast"], "director": s["director"], "genre": s["genre"],
             "releaseDate": s["release_date"], "release_date": s["release_date"], "last_modified": str(CREATED),
             "rating": s["rating"], "rating_5based": round(float(s["rating"]) / 2, 1), "backdrop_path": [],
             "youtube_trailer": s["youtube_trailer"], "episode_run_time": s["episode_run_time"],
             "category_id": s["category_id"], "tmdb_id": s["tmdb_id"], "year": s["year"]}
            for i, s in enumerate(CAT["series"]) if not category or s["category_id"] == category]


def find(kind, key, value):
    return next((x for x in CAT[kind] if str(x[key]) == str(value)), None)


def vod_info(vod_id):
    m = find("movies", "stream_id", vod_id)
    if not m:
        return {"info": [], "movie_data": []}
    info = {k: m[k] for k in ("name", "genre", "plot", "cast", "director", "rating", "youtube_trailer",
                              "tmdb_id", "release_date", "duration", "duration_secs")}
    info.update(title=m["name"], movie_image="", cover_big="", backdrop_path=[], releasedate=m["release_date"],
                episode_run_time=m["duration_secs"] // 60, bitrate=0)
    return {"info": info, "movie_data": {"stream_id": m["stream_id"], "name": m["name"], "added": str(CREATED),
                                         "category_id": m["category_id"], "container_extension":
                                         m["container_extension"], "custom_sid": "", "direct_source": ""}}


def episode_id(series, season, number):
    return series["series_id"] * 100 + int(season) * 10 + number


def series_info(series_id):
    s = find("series", "series_id", series_id)
    if not s:
        return {"seasons": [], "info": [], "episodes": []}
    seasons, episodes = [], {}
    for season, titles in s["seasons"].items():
        seasons.append({"air_date": s["release_date"], "episode_count": len(titles), "id": int(season),
                        "name": "Season %s" % season, "overview": "", "season_number": int(season),
                        "cover": "", "cover_big": ""})
        episodes[season] = [{"id": str(episode_id(s, season, n)), "episode_num": n,
                             "title": "%s - S%02dE%02d - %s" % (s["name"], int(season), n, t),
                             "container_extension": "mp4", "custom_sid": "", "added": str(CREATED),
                             "season": int(season), "direct_source": "",
                             "info": {"movie_image": "", "plot": "%s, episode %d." % (t, n),
                                      "releasedate": s["release_date"], "rating": s["rating"],
                                      "duration_secs": 2700, "duration": "00:45:00", "bitrate": 0}}
                            for n, t in enumerate(titles, 1)]
    info = series_list()[CAT["series"].index(s)]
    return {"seasons": seasons, "info": info, "episodes": episodes}


def xmltv():
    out = ['<?xml version="1.0" encoding="UTF-8"?>', '<tv generator-info-name="stub-panel">']
    for c in CAT["channels"]:
        out.append('  <channel id=%s><display-name>%s</display-name><icon src=""/></channel>'
                   % (quoteattr(c["epg_channel_id"]), escape(c["name"])))
    for c in CAT["channels"]:
        for p in programmes(c):
            out.append('  <programme start="%s" stop="%s" channel=%s><title lang="en">%s</title>'
                       '<desc lang="en">%s</desc></programme>'
                       % (fmt_time(p["start_ts"], "%Y%m%d%H%M%S +0000"), fmt_time(p["stop_ts"], "%Y%m%d%H%M%S +0000"),
                          quoteattr(c["epg_channel_id"]), escape(p["title"]), escape(p["description"])))
    out.append("</tv>")
    return "\n".join(out) + "\n"


def m3u(handler, output):
    base, u, p, ext = base_url(handler), ARGS.user, ARGS.password, "m3u8" if output == "m3u8" else "ts"
    out = ['#EXTM3U url-tvg="%s/xmltv.php?username=%s&password=%s"' % (base, u, p)]
    groups = {c["category_id"]: c["category_name"] for k in ("live_categories", "vod_categories", "series_categories")
              for c in CAT[k]}
    for c in CAT["channels"]:
        out += ['#EXTINF:-1 tvg-id="%s" tvg-name="%s" tvg-logo="" group-title="%s",%s'
                % (c["epg_channel_id"], c["name"], groups[c["category_id"]], c["name"]),
                "%s/live/%s/%s/%s.%s" % (base, u, p, c["stream_id"], ext)]
    for m in CAT["movies"]:
        out += ['#EXTINF:-1 tvg-id="" tvg-name="%s" tvg-logo="" group-title="%s",%s' % (m["name"], groups[m["category_id"]], m["name"]),
                "%s/movie/%s/%s/%s.%s" % (base, u, p, m["stream_id"], m["container_extension"])]
    for s in CAT["series"]:
        for season, titles in s["seasons"].items():
            for n in range(1, len(titles) + 1):
                name = "%s S%02d E%02d" % (s["name"], int(season), n)
                out += ['#EXTINF:-1 tvg-id="" tvg-name="%s" tvg-logo="" group-title="%s",%s' % (name, groups[s["category_id"]], name),
                        "%s/series/%s/%s/%s.mp4" % (base, u, p, episode_id(s, season, n))]
    return "\n".join(out) + "\n"


def crc32_mpeg(data):
    crc = 0xFFFFFFFF
    for byte in data:
        crc ^= byte << 24
        for _ in range(8):
            crc = ((crc << 1) ^ 0x04C11DB7 if crc & 0x80000000 else crc << 1) & 0xFFFFFFFF
    return crc.to_bytes(4, "big")


def ts_bytes():
    """A syntactically valid MPEG-TS with no media data: a PAT, a PMT naming one track (English DVB
    subtitles, so a player lists a track to choose), then null packets; 40 packets in all."""
    def section_packet(pid, section):
        section += crc32_mpeg(section)
        return (b"\x47" + bytes([0x40 | pid >> 8, pid & 0xFF, 0x10, 0]) + section).ljust(188, b"\xff")
    pat = section_packet(0, bytes([0x00, 0xB0, 13, 0, 1, 0xC1, 0, 0, 0, 1, 0xF0, 0x00]))
    es = bytes([0x06, 0xE1, 0x01, 0xF0, 10, 0x59, 8]) + b"eng" + bytes([0x10, 0, 1, 0, 1])
    pmt = section_packet(0x1000, bytes([0x02, 0xB0, 9 + len(es) + 4, 0, 1, 0xC1, 0, 0, 0xFF, 0xFF, 0xF0, 0]) + es)
    return pat + pmt + (b"\x47\x1f\xff\x10" + b"\xff" * 184) * 38


def stream_known(kind, sid):
    if kind == "live":
        return find("channels", "stream_id", sid)
    if kind == "movie":
        return find("movies", "stream_id", sid)
    return any(str(episode_id(s, season, n)) == sid for s in CAT["series"]
               for season, titles in s["seasons"].items() for n in range(1, len(titles) + 1))


def one_stream_item(item):
    item = dict(item)
    item["categories"] = [item["category_id"]]
    return item


class Handler(StubHandler):
    server_version = "StubPanel/1.0"

    def authed(self, q):
        return q.get("username") == ARGS.user and q.get("password") == ARGS.password

    def route(self, path, q):
        parts = path.strip("/").split("/")
        if path == "/player_api.php":
            return self.player_api(q)
        if path == "/get.php":
            if not self.authed(q):
                return self.send(401, "", "text/plain")
            return self.send(200, m3u(self, q.get("output", "ts")), "audio/x-mpegurl; charset=utf-8")
        if path == "/xmltv.php":
            if not self.authed(q):
                return self.send(401, "", "text/plain")
            return self.send(200, xmltv(), "application/xml; charset=utf-8")
        if path == "/epg.xml.gz":
            return self.send(200, gzip.compress(xmltv().encode()), "application/gzip")
        if path == "/streaming/timeshift.php":
            ok = self.authed(q) and find("channels", "stream_id", q.get("stream"))
            return self.send(200, ts_bytes(), "video/mp2t") if ok else self.send(401 if not self.authed(q) else 404, "", "text/plain")
        if parts[0] == "play" and parts[1:3] == ["b2c", "v1"]:
            return self.b2c(parts[3:], q)
        if parts[0] in ("live", "movie", "series", "timeshift") and len(parts) >= 4:
            u, p, file = parts[1], parts[2], parts[-1]
            if (u, p) != (ARGS.user, ARGS.password):
                return self.send(401, "", "text/plain")
            sid, _, ext = file.partition(".")
            if not stream_known("live" if parts[0] == "timeshift" else parts[0], sid):
                return self.send(404, "", "text/plain")
            if ext == "m3u8":
                return self.send(200, "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXTINF:10.0,\n%s.ts\n"
                                 "#EXT-X-ENDLIST\n" % sid, "application/vnd.apple.mpegurl")
            return self.send(200, ts_bytes(), {"mp4": "video/mp4", "mkv": "video/x-matroska"}.get(ext, "video/mp2t"))
        self.send(404, {"error": "not found"})

    def player_api(self, q):
        action = q.get("action", "")
        if not self.authed(q):
            return self.send(401 if action else 200, {"user_info": {"auth": 0}})
        cat = q.get("category_id")
        if not action:
            return self.send(200, {"user_info": user_info(), "server_info": server_info()})
        if action in ("get_live_categories", "get_vod_categories", "get_series_categories"):
            key = {"get_live_categories": "live_categories", "get_vod_categories": "vod_categories"}.get(action, "series_categories")
            return self.send(200, [dict(c, parent_id=0) for c in CAT[key]])
        if action == "get_live_streams":
            return self.send(200, live_streams(cat))
        if action == "get_vod_streams":
            return self.send(200, vod_streams(cat))
        if action == "get_series":
            return self.send(200, series_list(cat))
        if action == "get_vod_info":
            return self.send(200, vod_info(q.get("vod_id")))
        if action == "get_series_info":
            return self.send(200, series_info(q.get("series_id")))
        if action in ("get_short_epg", "get_simple_data_table"):
            channel = find("channels", "stream_id", q.get("stream_id"))
            if not channel:
                return self.send(200, {"epg_listings": []})
            progs = programmes(channel)
            if action == "get_short_epg":
                progs = [p for p in progs if p["stop_ts"] > now()][:int(q.get("limit") or 4)]
            return self.send(200, {"epg_listings": [listing(p, action == "get_simple_data_table") for p in progs]})
        self.send(200, [])

    def b2c(self, rest, q):
        if rest == ["auth"]:
            if not self.authed(q):
                return self.send(401, {"errors": {"message": "Invalid username or password"}})
            token = secrets.token_hex(16)
            TOKENS.add(token)
            return self.send(200, {"auth_token": token, "token_type": "bearer"})
        auth = (self.headers.get("Authorization") or "").replace("Bearer ", "")
        if q.get("token") not in TOKENS and auth not in TOKENS:
            return self.send(401, {"errors": {"message": "Unauthenticated"}})
        kinds = {"live": ("live_categories", live_streams), "movie": ("vod_categories", vod_streams),
                 "vod": ("vod_categories", vod_streams), "series": ("series_categories", series_list)}
        if rest == ["user-info"]:
            return self.send(200, {"user_info": user_info(), "server_info": server_info()})
        if rest == ["xml-epg"]:
            return self.send(200, xmltv(), "application/xml; charset=utf-8")
        if len(rest) == 2 and rest[0] == "categories" and rest[1] in kinds:
            return self.send(200, {"content": [dict(c, parent_id=0) for c in CAT[kinds[rest[1]][0]]]})
        if len(rest) >= 2 and rest[0] == "content" and rest[1] in kinds:
            items = [one_stream_item(i) for i in kinds[rest[1]][1]()]
            if len(rest) == 3:
                if rest[1] == "series":
                    return self.send(200, series_info(rest[2]))
                if rest[1] == "live":
                    channel = find("channels", "stream_id", rest[2])
                    return self.send(200, {"epg_listings": [listing(p, True) for p in programmes(channel)] if channel else []})
                return self.send(200, vod_info(rest[2]))
            words = q.get("search", "").lower()
            items = [i for i in items if words in i["name"].lower() or words in i.get("cast", "").lower()]
            page, per = int(q.get("page") or 1), int(q.get("per_page") or 100)
            return self.send(200, {"content": items[(page - 1) * per:page * per], "total": len(items), "page": page})
        self.send(404, {"errors": {"message": "Not found"}})


def main():
    global ARGS, CAT
    ARGS, CAT = setup(Handler, __doc__, __file__, 8181, [("--user", "demo", "the one account the panel knows"),
                                                         ("--password", "demo", "its password")])
    serve(Handler, ARGS.port, "stub panel on http://127.0.0.1:%d (user %s)" % (ARGS.port, ARGS.user))


if __name__ == "__main__":
    main()
