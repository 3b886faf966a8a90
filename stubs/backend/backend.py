#!/usr/bin/env python3
"""Stand-in for the PurpleSDK's own cloud backend and for the outside look-up services the SDK calls
(TMDB, OMDb, OpenSubtitles, the AI search), for trying the app locally. Python 3 standard library
only; listens on 127.0.0.1. Everything it keeps (accounts, tokens, devices, playlists, profiles,
favourites, history, parental controls, recordings, activation codes) lives in memory and comes from
what clients sent to it; the reference data (plans, avatars, films, subtitles) is catalogue.json.

  python3 stubs/backend/backend.py --port 8282 [--panel http://127.0.0.1:8181]

Base URLs (B = http://127.0.0.1:8282):
  B/config/main.json          remote configuration (PurpleSDK.getConfigFromAPI; any other B/....json path
                              answers the same); its main_config_url
                              B/config/main.b64 holds the second stage, Base64-encoded four times;
                              with ?update=1 it offers an app update, whose APK is B/apk/update.apk; with
                              ?app_mode=CodeLogin the code mode, its onlineLogin B/activation/code-login
  B/user/ (B/api/)            PurpleSDK.purpleUserBaseUrl (the config's login + "/api/"): login, register, forgot-password,
                              reset-password, change-password, delete-account, get-plan, get-device,
                              add-device, delete-device, device-active, get-playlists, add-playlists,
                              delete-playlist
  B/media/                    PurpleSDK.userMediaDataBaseUrl: login, register, profiles (list/create/
                              by id/default/rename/delete, change_pin, change_parental_pin,
                              change_profile_image, access), favorites, add_bulk_favorites,
                              delete_bulk_favorites, history, parental_control[/update]
  B/recording/                recording base URL: recordings (schedule, list, delete), and a finished
                              recording's file under its outputFolder: recordings/<owner>/<id>.mp4
  B/activation/...            the config's onlineLogin, onlineRegister, verifyDevice, playlist, mackey
                              and app_api_endpoint URLs, and the web page a QR code points to
  B/tmdb/3/..., B/omdb/, B/opensubtitles/search/..., B/ai/api.php, B/ai/ai/chat, B/avatars/avatar-list,
  B/checkip                   the outside services (also reached by their own host names when the
                              app's HTTP proxy points here)
  B/qrserver/create-qr-code/?size=WxH&data=...  a PNG of a QR code of data, about W pixels wide (Debian's qrencode)
Signed-in calls carry the token the login returned, as "Authorization: Bearer <token>" (or ?token=).
"""
import base64, gzip, json, os, secrets, subprocess, sys, threading, time
from datetime import datetime, timezone
from html import escape
from urllib.parse import quote, unquote, urlparse

sys.dont_write_bytecode = True  # keep __pycache__ out of the checkout
sys.path.insert(0, os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
from stubhttp import StubHandler, serve, setup  # noqa: E402

ARGS, CAT = None, {}
LOCK = threading.RLock()
USERS, MEDIA, TOKENS, CODES, USERIDS, RECORDINGS, RESETS = {}, {}, {}, {}, {}, {}, set()
SEQ = [1000]
HOSTS = {"api.themoviedb.org": "/tmdb", "www.omdbapi.com": "/omdb", "rest.opensubtitles.org": "/opensubtitles",
         "ai.service.example": "/ai", "checkip.justwatch.com": "/checkip", "avatars.example": "/avatars"}


def next_id():
    with LOCK:
        SEQ[0] += 1
        return SEQ[0]


def stamp(ts=None):
    return datetime.fromtimestamp(ts or time.time(), timezone.utc).strftime("%Y-%m-%d %H:%M:%S")


def invalid(field, message):
    return 422, {"message": message, "errors": {field: [message]}}


def missing(p, *fields):
    for f in fields:
        if str(p.get(f) or "").strip() == "":
            return invalid(f, "The %s field is required." % f.replace("_", " "))
    return None


def ok(message, **extra):
    return 200, dict({"status": "success", "message": message}, **extra)


# ---------------------------------------------------------------- configuration

def config(base):
    a = base + "/activation/"
    first = {"app_mode": "normal", "main_config_url": base + "/config/main.b64", "onlineLogin": a + "online-login",
             "onlineRegister": a + "online-register", "verifyDevice": a + "verifyDeviceCode",
             "playlist": a + "playlistByDevice", "mackey": a + "playlistByMacKey", "app_api_endpoint": a + "code/",
             "app_logo": "", "app_img": "", "back_image": "", "splash_image": "", "background_mannual_change": False,
             "background_orverlay_color_code": "#99000000", "web_privacy_policy": base + "/privacy",
             "legal_msg": "Stand-in configuration", "multi_profile": True, "server_selection": False,
             "show_intro_video": False, "analyt_key": "", "analyt_server": "",
             "login": base, "cloud": base + "/media/", "cloud_rec": base + "/recording/"}
    dns = {k: ARGS.panel for k in ("auth_dns", "catchup_dns", "epg_dns", "live_dns", "main_dns", "movie_dns", "series_dns")}
    second = {"dns": [dict(dns, dns_title="Stub panel", url=ARGS.panel)], "announcements": CAT["announcements"],
              "purple_user_base_url": base + "/user/", "user_media_data_base_url": base + "/media/",
              "recording_base_url": base + "/recording/"}
    return first, second


# ---------------------------------------------------------------- purple user cloud (B/user/)

def user_json(u):
    return {"user_id": u["user_id"], "customer_id": "C%s" % u["user_id"], "user_type": 1,
            "first_name": u["first_name"], "last_name": u["last_name"], "email": u["email"], "profile_picture": "",
            "phone_no": "", "credits": 0, "unlimited_credits": 0, "is_unlimited_credit": 0, "credit_expire_date": "",
            "trial_expire": "", "last_login": u.get("last_login", ""), "status": 1, "is_verified": 1, "is_multi_dns": 0,
            "added_by": "", "created_at": u["created_at"], "updated_at": u["created_at"], "deleted_at": ""}


def sign_in(kind, key):
    token = secrets.token_hex(20)
    TOKENS[token] = (kind, key)
    return token


def user_playlist(u, pl_id):
    pl = u["playlists"].get(str(pl_id))
    if not pl:
        return None
    return {"id": pl["id"], "playlist_name": pl["playlist_name"], "dns": pl["dns"], "username": pl["username"],
            "password": pl["password"], "epg": pl["epg"], "userAgent": "", "m3u_url": pl["m3u_url"]}


def cloud_user(action, p, u):
    if action == "login":
        err = missing(p, "email", "password")
        if err:
            return err
        found = USERS.get(str(p["email"]).lower())
        if not found or found["password"] != p["password"]:
            return 401, {"message": "These credentials do not match our records."}
        found["last_login"] = stamp()
        return ok("Login successful", data={"token": sign_in("user", found["email"]), "user": user_json(found)})
    if action == "register":
        err = missing(p, "first_name", "last_name", "email", "password")
        if err:
            return err
        email = str(p["email"]).lower()
        if "@" not in email:
            return invalid("email", "The email must be a valid email address.")
        if email in USERS:
            return invalid("email", "The email has already been taken.")
        if len(str(p["password"])) < 6:
            return invalid("password", "The password must be at least 6 characters.")
        new = {"user_id": str(next_id()), "first_name": p["first_name"], "last_name": p["last_name"], "email": email,
               "password": p["password"], "created_at": stamp(), "devices": {}, "playlists": {}}
        USERS[email] = new
        return ok("Registration successful", data={"token": sign_in("user", email), "user": user_json(new)})
    if action == "forgot-password":
        err = missing(p, "email")
        if err:
            return err
        if str(p["email"]).lower() not in USERS:
            return invalid("email", "We can't find a user with that email address.")
        RESETS.add(str(p["email"]).lower())
        return ok("We have emailed your password reset link.")
    if action == "reset-password":
        err = missing(p, "email", "new_password", "confirm_password")
        if err:
            return err
        email = str(p["email"]).lower()
        if email not in RESETS or email not in USERS:
            return invalid("email", "No password reset was requested for this email.")
        if p["new_password"] != p["confirm_password"]:
            return invalid("new_password", "The new password confirmation does not match.")
        USERS[email]["password"] = p["new_password"]
        RESETS.discard(email)
        return ok("Your password has been reset.")
    if u is None:
        return 401, {"message": "Unauthenticated."}
    if action == "change-password":
        err = missing(p, "current_password", "new_password")
        if err:
            return err
        if p["current_password"] != u["password"]:
            return invalid("password", "The current password is incorrect.")
        u["password"] = p["new_password"]
        return ok("Password changed successfully.")
    if action == "delete-account":
        USERS.pop(u["email"], None)
        for t in [t for t, v in TOKENS.items() if v == ("user", u["email"])]:
            TOKENS.pop(t)
        return ok("Account deleted.")
    if action == "get-plan":
        return ok("Plans", data=CAT["plans"])
    if action == "get-device":
        return ok("Devices", data=list(u["devices"].values()))
    if action == "add-device":
        err = missing(p, "device_title")
        if err:
            return err
        ids = p.get("playlist_id") or []
        ids = ids if isinstance(ids, list) else [i for i in str(ids).split(",") if i]
        bad = [i for i in ids if str(i) not in u["playlists"]]
        if bad:
            return invalid("playlist_id", "The selected playlist id %s is invalid." % bad[0])
        dev_id = next_id()
        device = {"id": dev_id, "user_id": u["user_id"], "device_type": p.get("device_type", ""),
                  "screen_type": p.get("screen_type", 0), "ip_address": p.get("ip_address", ""),
                  "mac_address": p.get("mac_address") or "", "mac_type": p.get("mac_type"), "mac_id": p.get("mac_id") or "",
                  "mac_key": p.get("mac_key"), "platform": p.get("platform", ""), "app_name": p.get("app_name", ""),
                  "is_cloud_sync": 1, "device_title": p["device_title"], "note": p.get("note", ""), "is_active": 0,
                  "payment_status": 0, "code": secrets.randbelow(900000) + 100000, "code_status": 1,
                  "is_code_auto_renew": p.get("is_code_auto_renew", 0), "playlist": [str(i) for i in ids]}
        u["devices"][str(dev_id)] = device
        code = str(p.get("device_id") or "")
        if code in CODES:  # a device added with a QR code as its id claims that code for this account
            CODES[code] = {"email": u["email"]}
        return ok("Device added.", data=device)
    if action == "delete-device":
        if not u["devices"].pop(str(p.get("device_id")), None):
            return invalid("device_id", "The selected device id is invalid.")
        return ok("Device deleted.")
    if action == "device-active":
        err = missing(p, "device_id", "plan_id")
        if err:
            return err
        device = u["devices"].get(str(p["device_id"]))
        if not device:
            return invalid("device_id", "The selected device id is invalid.")
        if not any(str(pl["id"]) == str(p["plan_id"]) for pl in CAT["plans"]):
            return invalid("plan_id", "The selected plan id is invalid.")
        device.update(is_active=1, payment_status=1, plan_id=str(p["plan_id"]))
        return ok("Device activated.", data=device)
    if action == "get-playlists":
        return ok("Playlists", data=list(u["playlists"].values()))
    if action == "add-playlists":
        err = missing(p, "playlist_name", "type")
        if err:
            return err
        if not (p.get("dns") or p.get("m3u_url")):
            return invalid("dns", "The dns field is required when m3u url is not present.")
        pl_id = next_id()
        pl = {"id": pl_id, "user_id": u["user_id"], "playlist_name": p["playlist_name"], "type": p["type"],
              "dns": p.get("dns", ""), "dns_id": None, "username": p.get("username", ""),
              "password": p.get("password", ""), "reseller_code": p.get("reseller_code", ""),
              "m3u_url": p.get("m3u_url", ""), "epg": p.get("epg", ""), "user_agent": "", "status": 1,
              "created_at": stamp(), "updated_at": stamp(), "deleted_at": None}
        u["playlists"][str(pl_id)] = pl
        return ok("Playlist added.", data=pl)
    if action == "delete-playlist":
        if not u["playlists"].pop(str(p.get("playlist_id")), None):
            return invalid("playlist_id", "The selected playlist id is invalid.")
        for device in u["devices"].values():
            device["playlist"] = [i for i in device["playlist"] if i != str(p["playlist_id"])]
        return ok("Playlist deleted.")
    return 404, {"message": "Not found."}


# ---------------------------------------------------------------- media management (B/media/)

COUNTS = {"livetv": "live_tv", "movie": "movie", "series": "show"}


def profile_json(m, pr):
    """Both spellings: the SDK reads snake_case (ProfileModel) and camelCase (UserProfileModel)."""
    fav, hist = ({k: sum(1 for x in m[store].values() if x["profile_id"] == pr["profile_id"] and COUNTS.get(
        x["content_type"]) == k) for k in ("live_tv", "movie", "show")} for store in ("favorites", "history"))
    snake = {"_id": pr["profile_id"], "profile_id": pr["profile_id"], "profile_name": pr["profile_name"],
             "profile_image": pr["profile_image"], "pin": pr["pin"], "parental_pin": pr["parental_pin"],
             "playlist_id": pr["playlist_id"], "user_id": m["user_id"], "last_used": pr["last_used"],
             "deviceId": pr["deviceId"]}
    camel = {"profileId": pr["profile_id"], "profileName": pr["profile_name"], "profileImage": pr["profile_image"],
             "parentalPin": pr["parental_pin"], "playlistId": pr["playlist_id"], "userId": m["user_id"],
             "lastUsed": pr["last_used"], "favorite_": camel_counts(fav), "history_": camel_counts(hist)}
    return dict(snake, **camel), fav, hist


def camel_counts(counts):
    return {"liveTv": counts["live_tv"], "movie": counts["movie"], "show": counts["show"]}


def new_profile(m, p, name):
    pr = {"profile_id": secrets.token_hex(12), "profile_name": name, "profile_image": p.get("profile_image", ""),
          "pin": str(p.get("pin") or ""), "parental_pin": str(p.get("parental_pin") or ""),
          "playlist_id": str(p.get("playlist_id") or ""), "last_used": stamp(), "deviceId": p.get("deviceId", "")}
    m["profiles"][pr["profile_id"]] = pr
    return profile_json(m, pr)[0]


def owned(m, store, key, value):
    item = m[store].get(str(value or ""))
    return item if item and (key is None or item.get(key)) else None


def media_user(h, rest, p, m):
    action = rest[0] if rest else ""
    if action == "login":
        err = missing(p, "username", "password")
        if err:
            return err
        found = MEDIA.get(str(p["username"]))
        if not found or found["password"] != p["password"]:
            return 401, {"msg": "Incorrect username or password"}
        return 200, {"access_token": sign_in("media", found["username"]), "token_type": "bearer"}
    if action == "register":
        err = missing(p, "username", "password")
        if err:
            return err
        if str(p["username"]) in MEDIA:
            return 400, {"msg": "Username already registered"}
        MEDIA[str(p["username"])] = {"username": str(p["username"]), "password": p["password"],
                                     "user_id": secrets.token_hex(12), "profiles": {}, "favorites": {},
                                     "history": {}, "controls": {}}
        return 200, {"msg": "User registered", "access_token": sign_in("media", str(p["username"])),
                     "token_type": "bearer"}
    if m is None:
        return 401, {"msg": "Not authenticated"}
    deleting = h.command == "DELETE"
    if action == "profiles":
        if len(rest) == 1 and p.get("profile_name") and not deleting:
            if sum(1 for x in m["profiles"].values() if x["playlist_id"] == str(p.get("playlist_id") or "")) >= 5:
                return 400, {"msg": "You can not create more than 5 profile"}
            return 200, new_profile(m, p, p["profile_name"])
        if len(rest) == 1 and p.get("profile_id"):
            pr = m["profiles"].get(str(p["profile_id"]))
            return (200, profile_json(m, pr)[0]) if pr else (404, {"msg": "Profile not found"})
        if len(rest) == 1:
            listed = [profile_json(m, pr) for pr in m["profiles"].values()]
            return 200, {"profiles": [{"profile": j, "favorite_counts": f, "history_counts": hi} for j, f, hi in listed]}
        if rest[1] == "default":
            existing = [pr for pr in m["profiles"].values() if pr["playlist_id"] == str(p.get("playlist_id") or "")]
            return 200, profile_json(m, existing[0])[0] if existing else new_profile(m, p, "Default")
        if rest[1] == "rename":
            pr = m["profiles"].get(str(p.get("profile_id")))
            if not pr:
                return 404, {"msg": "Profile not found"}
            err = missing(p, "profile_name")
            if err:
                return err
            pr["profile_name"] = p["profile_name"]
            return 200, {"msg": "Profile renamed", "profile": profile_json(m, pr)[0]}
        if rest[1] == "delete":
            if not m["profiles"].pop(str(p.get("profile_id")), None):
                return 404, {"msg": "Profile not found"}
            for store in ("favorites", "history", "controls"):
                m[store] = {k: v for k, v in m[store].items() if v["profile_id"] != str(p["profile_id"])}
            return 200, {"msg": "Profile deleted"}
        pr = m["profiles"].get(rest[1])
        if not pr or len(rest) < 3:
            return 404, {"msg": "Profile not found"}
        field = {"change_pin": ("new_pin", "pin"), "change_parental_pin": ("new_parental_pin", "parental_pin"),
                 "change_profile_image": ("new_profile_image", "profile_image")}.get(rest[2])
        if field:
            if p.get(field[0]) is None:
                return missing(p, field[0])
            pr[field[1]] = str(p[field[0]])
            return 200, {"msg": "Profile updated", "profile": profile_json(m, pr)[0]}
        if rest[2] == "access":
            if pr["pin"] and str(p.get("pin")) != pr["pin"]:
                return 401, {"msg": "Invalid pin"}
            pr["last_used"] = stamp()
            return 200, {"msg": "Access granted", "profile": profile_json(m, pr)[0]}
        return 404, {"msg": "Not found"}
    if action in ("favorites", "add_bulk_favorites", "delete_bulk_favorites"):
        if action == "add_bulk_favorites":
            inserted, duplicates = [], []
            for f in p.get("favorites") or p.get("_list") or []:
                dup = next((x for x in m["favorites"].values() if (x["profile_id"], x["content_type"], x["content_id"])
                            == (str(f.get("profile_id")), f.get("content_type"), str(f.get("content_id")))), None)
                (duplicates if dup else inserted).append(dup or add_item(m, "favorites", "favorite_id", f))
            return 200, {"inserted": inserted, "duplicates": duplicates}
        if action == "delete_bulk_favorites":
            ids = [str(i) for i in p.get("favorite_ids") or []]
            gone = [i for i in ids if m["favorites"].pop(i, None)]
            return 200, {"msg": "Favorites deleted", "deleted": gone}
        if p.get("favorite_id"):
            return (200, {"msg": "Favorite deleted"}) if m["favorites"].pop(str(p["favorite_id"]), None) \
                else (404, {"msg": "Favorite not found"})
        if p.get("content_id") and not deleting:
            return add_checked(m, "favorites", "favorite_id", p)
        return 200, [x for x in m["favorites"].values() if x["profile_id"] == str(p.get("profile_id"))]
    if action == "history":
        if p.get("history_id"):
            return (200, {"msg": "History deleted"}) if m["history"].pop(str(p["history_id"]), None) \
                else (404, {"msg": "History not found"})
        if p.get("content_id") and not deleting:
            old = next((x for x in m["history"].values() if (x["profile_id"], x["content_type"], x["content_id"],
                        x["season"], x["episode"]) == (str(p.get("profile_id")), p.get("content_type"),
                        str(p["content_id"]), str(p.get("season") or ""), str(p.get("episode") or ""))), None)
            if old:
                old.update(progress=int(p.get("progress") or 0), skiptime=str(p.get("skiptime") or ""),
                           lastwatch_time=int(p.get("lastwatch_time") or time.time() * 1000), timestamp=stamp())
                return 200, old
            return add_checked(m, "history", "history_id", p)
        return 200, [x for x in m["history"].values() if x["profile_id"] == str(p.get("profile_id"))]
    if action == "parental_control":
        if len(rest) > 1 and rest[1] == "update":
            c = m["controls"].get(str(p.get("control_id")))
            if not c:
                return 404, {"msg": "Parental control not found"}
            c.update({k: p[k] for k in ("content_url", "category_id", "category_title", "lock", "hide") if k in p})
            return 200, c
        if (p.get("content_url") or p.get("category_id")) and not deleting:
            return add_checked(m, "controls", "control_id", p)
        return 200, [x for x in m["controls"].values() if x["profile_id"] == str(p.get("profile_id"))]
    return 404, {"msg": "Not found"}


def add_checked(m, store, key, p):
    err = missing(p, "profile_id", "content_type")
    if err:
        return err
    if str(p["profile_id"]) not in m["profiles"]:
        return 404, {"msg": "Profile not found"}
    return 200, add_item(m, store, key, p)


def add_item(m, store, key, p):
    item_id = secrets.token_hex(12)
    item = {"_id": item_id, key: item_id, "profile_id": str(p.get("profile_id") or ""),
            "content_type": p.get("content_type"), "content_id": str(p.get("content_id") or ""),
            "content_url": p.get("content_url", ""), "season": str(p.get("season") or ""),
            "episode": str(p.get("episode") or "")}
    if store == "favorites":
        item.update(imdb=p.get("imdb") or "", tmdb=p.get("tmdb") or "")
    elif store == "history":
        item.update(progress=int(p.get("progress") or 0), skiptime=str(p.get("skiptime") or ""), timestamp=stamp(),
                    content_image_url=p.get("content_image_url", ""),
                    lastwatch_time=int(p.get("lastwatch_time") or time.time() * 1000))
    else:
        item = {k: item[k] for k in ("_id", key, "profile_id", "content_type", "content_id", "content_url")}
        item.update(category_id=str(p.get("category_id") or ""), category_title=p.get("category_title", ""),
                    lock=str(p.get("lock")).lower() == "true", hide=str(p.get("hide")).lower() == "true")
    m[store][item_id] = item
    return item


# ---------------------------------------------------------------- recordings (B/recording/)

def recordings(h, rest, p, owner):
    mine = RECORDINGS.setdefault(owner, {})
    now = time.time() * 1000
    for r in mine.values():
        r["status"] = "scheduled" if now < r["startTime"] else "recording" if now < r["endTime"] else "completed"
    if len(rest) == 2 or h.command == "DELETE" or p.get("program_id"):
        rid = rest[1] if len(rest) == 2 else str(p.get("program_id") or p.get("id"))
        return (200, {"message": "Recording deleted"}) if mine.pop(rid, None) else (404, {"message": "Recording not found"})
    if p.get("streamUrl"):
        err = missing(p, "startTime", "endTime", "channelName", "programmeName")
        if err:
            return err
        if int(p["endTime"]) <= int(p["startTime"]):
            return invalid("endTime", "The end time must be after the start time.")
        rid = secrets.token_hex(12)
        mine[rid] = {"_id": rid, "channelName": p["channelName"], "programmeName": p["programmeName"],
                     "streamUrl": p["streamUrl"], "startTime": int(p["startTime"]), "endTime": int(p["endTime"]),
                     "duration": (int(p["endTime"]) - int(p["startTime"])) // 1000, "createdAt": int(time.time()),
                     "outputFolder": "/recordings/%s" % owner, "size": 0, "status": "scheduled", "userId": owner}
        return 200, {"message": "Recording scheduled", "data": mine[rid]}
    items = [r for r in mine.values() if not p.get("status") or r["status"] == p["status"]]
    page, limit = int(p.get("page") or 0), max(1, int(p.get("limit") or 10))
    return 200, {"page": page, "limit": limit, "total_records": len(items), "total_pages": -(-len(items) // limit),
                 "recordings": items[page * limit:(page + 1) * limit]}


def recording_file(owner, rid):
    r = RECORDINGS.get(owner, {}).get(rid)
    if not r or time.time() * 1000 < r["endTime"]:
        return 404, {"message": "Recording not found"}, "application/json; charset=utf-8"
    # the recorded programme: 64 KiB a recorded minute, its channel and title over and over
    line = ("%s - %s\n" % (r["channelName"], r["programmeName"])).encode()
    size = max(1, r["duration"] // 60) * 65536
    return 200, (line * (size // len(line) + 1))[:size], "video/mp4"


# ---------------------------------------------------------------- activation (B/activation/)

def entry_lists(playlists):
    xs = [{"_id": pl["_id"], "name": pl["name"], "username": pl["username"], "pwd": pl["password"], "url": pl["url"],
           "epg": pl["epg"], "userAgent": ""} for pl in playlists if pl["username"]]
    m3u = [{"_id": pl["_id"], "name": pl["name"], "url": pl["url"], "epg": pl["epg"], "userAgent": ""}
           for pl in playlists if not pl["username"]]
    return {"xstream": xs, "m3u": m3u}


def account_entries(email):
    u = USERS.get(email)
    return [{"_id": str(pl["id"]), "name": pl["playlist_name"], "username": pl["username"], "password": pl["password"],
             "url": pl["dns"] or pl["m3u_url"], "epg": pl["epg"]} for pl in (u["playlists"].values() if u else [])]


def code_entries(entry):
    return (account_entries(entry["email"]) if "email" in entry else entry["playlists"]) if entry else []


def find_device(p, mac_field):
    """The device a device code, or else a MAC address and MAC key, names."""
    def match(d):
        if p.get("device_code"):
            return str(d["code"]) == str(p["device_code"])
        return d["mac_address"] and d["mac_address"] == p.get(mac_field) and str(d["mac_key"]) == str(p.get("mac_key"))
    return next(((u, d) for u in USERS.values() for d in u["devices"].values() if match(d)), (None, None))


def activation(h, rest, p, base):
    action = rest[0] if rest else ""
    if action == "online-register":
        if str(p.get("is_code")) == "true":
            code = "%06d" % secrets.randbelow(1000000)
            CODES[code] = {"playlists": []}
            return 200, {"url": base + "/activation/portal?code=", "code": code}
        err = missing(p, "userid", "pwd")
        if err:
            return 200, {"detail": {"message": err[1]["message"]}}
        if str(p["userid"]) in USERIDS:
            return 200, {"detail": {"message": "Userid already taken"}}
        USERIDS[str(p["userid"])] = {"pwd": str(p["pwd"]), "playlists": []}
        return 200, {"http_code": "200", "status": "success", "message": "Registered"}
    if action == "online-login":
        if p.get("code"):
            entry = CODES.get(str(p["code"]))
            if not entry:
                return 404, {"message": "Invalid code"}
            return 200, entry_lists(code_entries(entry))
        err = missing(p, "userid", "pwd")
        if err:
            return err
        entry = USERIDS.get(str(p["userid"]))
        if not entry or entry["pwd"] != str(p["pwd"]):
            return 401, {"message": "Invalid user id or pin"}
        return 200, entry_lists(entry["playlists"])
    if (action == "code" and len(rest) == 2) or action == "code-login":
        code = rest[1] if action == "code" else str(p.get("code") or "")
        pls = code_entries(CODES.get(code))
        if not pls:
            return 404, {"message": "Invalid code"}
        xs = next((pl for pl in pls if pl["username"]), pls[0])
        section = {"type": "XSTREAM" if xs["username"] else "M3U", "url": xs["url"], "username": xs["username"],
                   "password": xs["password"], "m3url": "" if xs["username"] else xs["url"], "epgurl": xs["epg"]}
        servers = {k: section for k in ("livetv", "movie", "show", "247")}
        if action == "code-login":  # the code mode's login (config app_mode CodeLogin): an Xtream-like account
            return 200, {"user_info": {"username": xs["username"], "password": xs["password"], "token": code,
                                       "status": "Active", "exp_date": ""}, "server_info": servers}
        return 200, {"server_info": servers, "playlist_name": xs["name"]}
    if action == "verifyDeviceCode":
        u, d = find_device(p, "mac_address")
        if not d:
            return 200, {"status": 0, "message": "Device not found"}
        d.update(ip_address=p.get("ip_address", d["ip_address"]), platform=p.get("platform", d["platform"]))
        if p.get("device_code") and p.get("mac_address"):
            d["mac_address"] = p["mac_address"]
        # the SDK reads the device's playlists from data.playlist_name (their panel under "DNS"), and
        # data.device_status / data.is_expired
        pls = [dict(pl, DNS=pl["dns"]) for pl in (user_playlist(u, i) for i in d["playlist"]) if pl]
        return 200, {"status": 1 if d["is_active"] else 2, "message": "Device active" if d["is_active"]
                     else "Device not activated", "data": {"device_code": str(d["code"]), "device_title": d["device_title"],
                                                           "device_status": d["is_active"], "is_expired": 0, "playlist_name": pls}}
    if action in ("playlistByDevice", "playlistByMacKey"):
        u, d = find_device(p, "mac_id")
        if not d:
            return 404, {"message": "Device not found", "error": "Playlist not found for this Mac Address"}
        if not d["is_active"]:
            return 403, {"message": "Device not activated"}
        return 200, {"status": "success", "data": [{"playlist": user_playlist(u, i)} for i in d["playlist"]
                                                   if user_playlist(u, i)]}
    if action == "portal":
        return portal(h, p)
    return 404, {"message": "Not found"}


def portal(h, p):
    """The web page a QR code / user id points to, where a playlist is attached to that code or id."""
    code, userid = str(p.get("code") or ""), str(p.get("userid") or "")
    target = CODES.get(code) if code else USERIDS.get(userid) if USERIDS.get(userid, {}).get("pwd") == str(
        p.get("pwd") or "") else None
    note = ""
    if target is not None and p.get("url") and "playlists" in target:
        target["playlists"].append({"_id": str(next_id()), "name": p.get("name") or "Playlist", "url": p["url"],
                                    "username": p.get("username", ""), "password": p.get("password", ""),
                                    "epg": p.get("epg", "")})
        note = "<p>Playlist added.</p>"
    elif h.command == "POST":
        note = "<p>Unknown code or user id / pin.</p>"
    fields = "".join('<label>%s <input name="%s" value="%s"></label><br>' % (n, n, escape(str(p.get(n) or "")))
                     for n in ("code", "userid", "pwd", "name", "url", "username", "password", "epg"))
    return 200, ('<!doctype html><title>Add playlist</title><h1>Add a playlist</h1>%s<form method="post">%s'
                 '<button>Add</button></form>' % (note, fields))


# ---------------------------------------------------------------- outside look-ups

def tmdb_item(kind, x):
    base = {"id": x["id"], "overview": x["overview"], "vote_average": x["vote_average"], "poster_path": "/p%s.jpg" % x["id"],
            "backdrop_path": "/b%s.jpg" % x["id"], "genres": [{"id": i + 1, "name": g} for i, g in enumerate(x["genres"])],
            "imdb_id": x["imdb_id"], "original_language": "en", "popularity": 10.0}
    if kind == "movie":
        base.update(title=x["title"], original_title=x["title"], release_date=x["release_date"], runtime=x["runtime"])
    else:
        base.update(name=x["title"], original_name=x["title"], first_air_date=x["release_date"],
                    episode_run_time=[x["runtime"]], number_of_seasons=x["seasons"])
    return base


def tmdb(rest, p):
    kinds = {"movie": "movies", "tv": "tv"}
    if not p.get("api_key"):
        return 401, {"status_code": 7, "status_message": "Invalid API key: You must be granted a valid key.", "success": False}
    if rest[:1] == ["search"] and len(rest) == 2:
        q = unquote(str(p.get("query", ""))).lower()
        if rest[1] == "person":
            people = {c["id"]: c for k in kinds.values() for x in CAT[k] for c in x["cast"] if q in c["name"].lower()}
            results = [{"id": c["id"], "name": c["name"], "known_for_department": "Acting", "profile_path": "",
                        "known_for": [tmdb_item(k, x) for k in kinds for x in CAT[kinds[k]] if c in x["cast"]]}
                       for c in people.values()]
        elif rest[1] in ("movie", "tv", "multi"):
            results = [dict(tmdb_item(k, x), media_type=k) for k in kinds if rest[1] in (k, "multi")
                       for x in CAT[kinds[k]] if q in x["title"].lower()]
        else:
            return 404, {"status_code": 34, "status_message": "The resource you requested could not be found."}
        return 200, {"page": 1, "results": results, "total_pages": 1, "total_results": len(results)}
    if len(rest) >= 2 and rest[0] == "person":
        credits = [tmdb_item(k, x) for k in kinds for x in CAT[kinds[k]] if any(str(c["id"]) == rest[1] for c in x["cast"])]
        return (200, {"id": int(rest[1]), "cast": credits, "crew": []}) if credits else \
            (404, {"status_code": 34, "status_message": "The resource you requested could not be found."})
    if len(rest) == 2 and rest[0] in kinds:
        x = next((x for x in CAT[kinds[rest[0]]] if str(x["id"]) == rest[1]), None)
        if not x:
            return 404, {"status_code": 34, "status_message": "The resource you requested could not be found."}
        item = tmdb_item(rest[0], x)
        item.update(credits={"cast": [dict(c, order=i, profile_path="") for i, c in enumerate(x["cast"])],
                             "crew": [{"id": 1, "name": x["director"], "job": "Director", "department": "Directing"}]},
                    videos={"results": [{"key": x["trailer"], "site": "YouTube", "type": "Trailer", "name": "Trailer"}]
                            if x["trailer"] else []},
                    images={"backdrops": [{"file_path": item["backdrop_path"]}], "posters": [{"file_path": item["poster_path"]}]})
        return 200, item
    return 404, {"status_code": 34, "status_message": "The resource you requested could not be found."}


def omdb(p):
    if not p.get("apikey"):
        return 401, {"Response": "False", "Error": "No API key provided."}
    t = unquote(str(p.get("t", ""))).lower()
    x = next((x for k in ("movies", "tv") for x in CAT[k] if x["title"].lower() == t), None)
    if not x:
        return 200, {"Response": "False", "Error": "Movie not found!"}
    series = x in CAT["tv"]
    out = {"Title": x["title"], "Year": x["release_date"][:4], "Released": x["release_date"], "Runtime": "%d min" % x["runtime"],
           "Genre": ", ".join(x["genres"]), "Director": x["director"], "Actors": ", ".join(c["name"] for c in x["cast"]),
           "Plot": x["overview"], "Poster": "N/A", "imdbRating": str(x["vote_average"]), "imdbID": x["imdb_id"],
           "Type": "series" if series else "movie", "Response": "True"}
    if series and p.get("episode") not in (None, "", "null"):
        out.update(Season=str(p.get("season")), Episode=str(p["episode"]), Type="episode",
                   Title="%s S%sE%s" % (x["title"], p.get("season"), p["episode"]))
    return 200, out


def qr_png(p):
    if not p.get("data"):
        return 400, {"message": "data is required"}, "application/json; charset=utf-8"
    encode = lambda dots: subprocess.run(["qrencode", "-s", str(dots), "-o", "-", "--", str(p["data"])],
                                         capture_output=True, check=True).stdout
    modules = int.from_bytes(encode(1)[16:20], "big")  # the PNG's width (IHDR) at one pixel a module
    return 200, encode(max(1, int(str(p.get("size") or "250x250").split("x")[0]) // modules)), "image/png"


def opensubtitles(rest, base, h):
    if rest[:1] == ["download"] and len(rest) == 2:
        s = CAT["subtitles"][int(rest[1])] if rest[1].isdigit() and int(rest[1]) < len(CAT["subtitles"]) else None
        return (200, gzip.compress(s["text"].encode()), "application/gzip") if s else (404, "", "text/plain")
    if h.headers.get("User-Agent") in (None, ""):
        return 403, {"message": "A User-Agent header is required"}, None
    filters = dict(seg.split("-", 1) for seg in rest[1:] if "-" in seg)
    query, imdb = unquote(filters.get("query", "")).lower(), filters.get("imdbid", "").lstrip("t")
    titles = {x["imdb_id"]: x["title"] for k in ("movies", "tv") for x in CAT[k]}
    out = []
    for i, s in enumerate(CAT["subtitles"]):
        if filters.get("sublanguageid", "all") not in ("all", s["lang"]):
            continue
        if (imdb and s["imdb"].lstrip("t") != imdb) or (query and query not in titles.get(s["imdb"], "").lower()):
            continue
        name = "%s.%s.srt" % (titles[s["imdb"]].replace(" ", "."), s["lang"])
        out.append({"IDSubtitleFile": str(i + 1), "SubFileName": name, "SubLanguageID": s["lang"],
                    "LanguageName": s["language"], "ISO639": s["lang"][:2], "SubFormat": "srt", "SubEncoding": "UTF-8",
                    "MovieName": titles[s["imdb"]], "IDMovieImdb": s["imdb"].lstrip("t"),
                    "SubDownloadLink": "%s/opensubtitles/download/%d" % (base, i),
                    "ZipDownloadLink": "%s/opensubtitles/download/%d" % (base, i), "SubRating": "0.0"})
    return 200, out, None


def ai(rest, p):
    q = unquote(str(p.get("q") or p.get("query") or p.get("message") or p.get("prompt") or "")).lower()
    hits = [x for k in ("movies", "tv") for x in CAT[k]
            if any(w in (x["title"] + " " + x["overview"] + " " + " ".join(x["genres"])).lower() for w in q.split())]
    if rest == ["api.php"]:
        data = [{"id": str(x["id"]), "title": x["title"], "original_title": x["title"], "overview": x["overview"],
                 "release_date": x["release_date"], "genre_str": ", ".join(x["genres"]), "genre_names": ", ".join(x["genres"]),
                 "imdb_id": x["imdb_id"], "imdb_rating": str(x["vote_average"]), "director": x["director"],
                 "cast": ", ".join(c["name"] for c in x["cast"]), "runtime": str(x["runtime"]),
                 "vertical": "movie" if x in CAT["movies"] else "tv", "poster_path": "/p%s.jpg" % x["id"]} for x in hits]
        return 200, {"data": {"total": len(data), "vertical": "all", "rows": len(data), "start": 0, "data": data}}
    if rest == ["ai", "chat"]:
        if not q:
            return 422, {"error": "Empty question"}
        text = "You might like: " + ", ".join(x["title"] for x in hits) + "." if hits else "Nothing in the catalogue matches."
        return 200, {"content": text}
    return 404, {"error": "Not found"}


# ---------------------------------------------------------------- routing

class Handler(StubHandler):
    server_version = "StubBackend/1.0"

    def route(self, path, p):
        host = (self.headers.get("Host") or "").split(":")[0]
        if self.path.startswith("http://"):  # used as the app's HTTP proxy: pick the service by host name
            host = urlparse(self.path).hostname
        base = "http://%s" % (self.headers.get("Host") or "127.0.0.1:%d" % ARGS.port)
        if host in HOSTS:
            path, base = HOSTS[host] + path, "http://127.0.0.1:%d" % ARGS.port
        parts = [unquote(x) for x in path.strip("/").split("/")]
        head, rest = parts[0], parts[1:]
        token = (self.headers.get("Authorization") or "").split(" ")[-1] or str(p.get("token") or "")
        kind, key = TOKENS.get(token, (None, None))
        ctype = "application/json; charset=utf-8"
        with LOCK:
            if head == "config" or path.endswith(".json"):
                first, second = config(base)
                if rest == ["main.b64"]:
                    body = json.dumps(second).encode()
                    for _ in range(4):
                        body = base64.b64encode(body)
                    status, body, ctype = 200, body, "text/plain"
                else:
                    if p.get("update"):  # a config URL with ?update=1 offers an app update (the update checks)
                        first.update(is_version_check_on=True, version_code=2, version_name="2.0", version_url="",
                                     version_url_apk=base + "/apk/update.apk", version_message="Version 2.0")
                    if p.get("app_mode") == "CodeLogin":  # ?app_mode=CodeLogin: the code mode, whose login code goes to code-login
                        first.update(app_mode="CodeLogin", onlineLogin=base + "/activation/code-login")
                    status, body = 200, first
            elif head in ("user", "api"):  # the config's login + "/api/" reaches the same calls
                status, body = cloud_user(rest[0] if rest else "", p, USERS.get(key) if kind == "user" else None)
            elif head == "media":
                status, body = media_user(self, rest, p, MEDIA.get(key) if kind == "media" else None)
            elif head == "recording" and rest[:1] == ["recordings"] and len(rest) == 3 and rest[2].endswith(".mp4"):
                status, body, ctype = recording_file(rest[1], rest[2][:-4])
            elif head == "recording" and rest[:1] == ["recordings"]:
                # the SDK's recording calls say recordings/schedule[/{programId}] (ConfigApi)
                status, body = recordings(self, [x for x in rest if x != "schedule"], p, key or "guest")
            elif head == "activation":
                status, body = activation(self, rest, p, base)
                ctype = "text/html; charset=utf-8" if isinstance(body, str) else ctype
            elif head == "tmdb" and rest[:1] == ["3"]:
                status, body = tmdb(rest[1:], p)
            elif head == "omdb":
                status, body = omdb(p)
            elif head == "opensubtitles":
                status, body, kind_type = opensubtitles(rest, base, self)
                ctype = kind_type or ctype
            elif head == "ai":
                status, body = ai(rest, p)
            elif head == "avatars" and rest[-1:] == ["avatar-list"]:
                status, body = 200, {"categories": [{"name": c["name"], "items": [
                    {"title": i["title"], "imageUrl": base + i["imageUrl"]} for i in c["items"]]} for c in CAT["avatars"]]}
            elif head == "avatars":
                status, body, ctype = 200, base64.b64decode(
                    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg=="), "image/png"
            elif head == "apk":  # the update's APK (bytes standing in for one)
                status, body, ctype = 200, b"PK\x03\x04 update 2.0", "application/vnd.android.package-archive"
            elif head == "checkip":
                status, body = 200, {"ip": self.client_address[0]}
            elif head == "qrserver" and rest == ["create-qr-code"]:
                status, body, ctype = qr_png(p)
            else:
                status, body = 404, {"message": "Not found: %s" % quote(path)}
        self.send(status, body, ctype)


def main():
    global ARGS, CAT
    ARGS, CAT = setup(Handler, __doc__, __file__, 8282,
                      [("--panel", "http://127.0.0.1:8181", "panel URL offered in the configuration's DNS list")])
    serve(Handler, ARGS.port, "stub backend on http://127.0.0.1:%d" % ARGS.port)


if __name__ == "__main__":
    main()
