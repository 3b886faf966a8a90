"""Shared HTTP plumbing of the stand-in servers under stubs/ (panel/panel.py, backend/backend.py):
request parameters from the query string and from url-encoded, multipart or JSON bodies, replies
(JSON, text or bytes, gzipped when the client accepts it), and a threaded server on 127.0.0.1 only.
Python 3 standard library only."""
import argparse, gzip, json, os
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

JSON = "application/json; charset=utf-8"


class StubHandler(BaseHTTPRequestHandler):
    quiet = False

    def log_message(self, fmt, *args):
        if not self.quiet:
            super().log_message(fmt, *args)

    def send(self, status, body, ctype=JSON, headers=()):
        if not isinstance(body, (bytes, str)):
            body = json.dumps(body)
        if isinstance(body, str):
            body = body.encode()
        zipped = "gzip" in (self.headers.get("Accept-Encoding") or "") and not ctype.startswith(("video", "application/gzip"))
        if zipped:
            body = gzip.compress(body)
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        for name, value in list(headers) + ([("Content-Encoding", "gzip")] if zipped else []):
            self.send_header(name, value)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        if self.command != "HEAD":
            self.wfile.write(body)

    def read_request(self):
        """Returns (path, params): the path without query and trailing slash, and the query string
        merged with the body's fields (a JSON body's values keep their JSON types)."""
        url = urlparse(self.path)
        params = {k: v[-1] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
        length = int(self.headers.get("Content-Length") or 0)
        raw = self.rfile.read(length).decode("utf-8", "replace") if length else ""
        ctype = self.headers.get("Content-Type") or ""
        if raw and ("json" in ctype or raw.lstrip().startswith(("{", "["))):
            try:
                body = json.loads(raw)
                params.update(body if isinstance(body, dict) else {"_list": body})
            except ValueError:
                pass
        elif raw and "multipart" in ctype:
            for part in raw.split("--" + ctype.split("boundary=")[-1].strip('"')):
                if 'name="' in part and "\r\n\r\n" in part:
                    name = part.split('name="', 1)[1].split('"', 1)[0]
                    params[name] = part.split("\r\n\r\n", 1)[1].rsplit("\r\n", 1)[0]
        elif raw:
            params.update({k: v[-1] for k, v in parse_qs(raw, keep_blank_values=True).items()})
        return url.path.rstrip("/") or "/", params

    def do_GET(self):
        self.route(*self.read_request())

    do_POST = do_PUT = do_PATCH = do_DELETE = do_HEAD = do_GET

    def route(self, path, params):
        raise NotImplementedError


def setup(handler, doc, script, port, options):
    """Reads the command line (--port, --data, --quiet and the server's own (flag, default, help)
    options) and the catalogue file; returns (args, catalogue)."""
    ap = argparse.ArgumentParser(description=doc.strip().split("\n")[0])
    ap.add_argument("--port", type=int, default=port)
    for flag, default, help_text in options:
        ap.add_argument(flag, default=default, help=help_text)
    ap.add_argument("--data", default=os.path.join(os.path.dirname(os.path.abspath(script)), "catalogue.json"))
    ap.add_argument("--quiet", action="store_true")
    args = ap.parse_args()
    handler.quiet = args.quiet
    with open(args.data, encoding="utf-8") as f:
        return args, json.load(f)


def serve(handler, port, banner):
    server = ThreadingHTTPServer(("127.0.0.1", port), handler)
    print(banner, flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass
