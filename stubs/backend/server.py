#!/usr/bin/env python3
"""Stand-in for the servers the app talks to: the shop's backend, Contentful's delivery API and the
payment platform. One process on a localhost port; state (users, sessions, baskets, ...) is kept in
memory and the catalogue and content are read from data/. Each file of routes/ registers the
endpoints of one part of the app with @route.

    python3 stubs/backend/server.py [--port 8089]
"""
import argparse
import importlib
import json
import os
import pkgutil
import re
import sys
import urllib.parse
from http.cookies import SimpleCookie
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

HERE = os.path.dirname(os.path.abspath(__file__))
ROUTES = []
RESETS = []


def route(method, pattern):
    """Registers a handler for METHOD and a path pattern (a regex matched against the whole path)."""
    def register(handler):
        ROUTES.append((method, re.compile(pattern + "$"), handler))
        return handler
    return register


def on_reset(func):
    """Registers a function that puts a part's state back to its start (POST /stub/reset)."""
    RESETS.append(func)
    func()
    return func


def load_data(name):
    with open(os.path.join(HERE, "data", name), encoding="utf-8") as f:
        return json.load(f)


class Request:
    def __init__(self, handler, path, query, groups):
        self.method = handler.command
        self.path = path
        self.query = query
        self.headers = handler.headers
        self.groups = groups
        length = int(handler.headers.get("Content-Length") or 0)
        raw = handler.rfile.read(length) if length else b""
        self.raw = raw
        try:
            self.json = json.loads(raw) if raw else None
        except ValueError:
            self.json = None
        cookie = SimpleCookie()
        cookie.load(handler.headers.get("Cookie") or "")
        self.cookies = {k: v.value for k, v in cookie.items()}

    def arg(self, name, default=None):
        values = self.query.get(name)
        return values[0] if values else default

    def args(self, name):
        return self.query.get(name, [])


class Reply:
    def __init__(self, body=None, status=200, headers=None):
        self.body = body
        self.status = status
        self.headers = headers or {}


def error(status, message):
    return Reply({"error": message, "message": message, "status": status}, status)


@route("POST", r"/stub/reset")
def reset(req):
    for func in RESETS:
        func()
    return Reply({})


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def log_message(self, fmt, *args):
        if os.environ.get("STUB_LOG"):
            sys.stderr.write("stub: " + fmt % args + "\n")

    def dispatch(self):
        parsed = urllib.parse.urlsplit(self.path)
        query = urllib.parse.parse_qs(parsed.query, keep_blank_values=True)
        found = False
        for method, pattern, handler in ROUTES:
            match = pattern.match(parsed.path)
            if not match:
                continue
            found = True
            if method != self.command:
                continue
            try:
                reply = handler(Request(self, parsed.path, query, match.groups()))
            except Exception as e:  # the stand-in answers 500 as a server would
                reply = error(500, "%s: %s" % (type(e).__name__, e))
            if not isinstance(reply, Reply):
                reply = Reply(reply)
            return self.send(reply)
        self.send(error(405 if found else 404, "no route for %s %s" % (self.command, parsed.path)))

    def send(self, reply):
        body = b"" if reply.body is None else json.dumps(reply.body).encode("utf-8")
        self.send_response(reply.status)
        headers = {"Content-Type": "application/json; charset=utf-8"}
        headers.update(reply.headers)
        for name, value in headers.items():
            for v in (value if isinstance(value, list) else [value]):
                self.send_header(name, v)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    do_GET = do_POST = do_PUT = do_DELETE = do_PATCH = dispatch


def main():
    parser = argparse.ArgumentParser()
    parser.add_argument("--port", type=int, default=int(os.environ.get("STUB_PORT", "8089")))
    options = parser.parse_args()
    sys.path.insert(0, HERE)
    sys.modules.setdefault("server", sys.modules[__name__])
    for module in sorted(m.name for m in pkgutil.iter_modules([os.path.join(HERE, "routes")])):
        importlib.import_module("routes." + module)
    httpd = ThreadingHTTPServer(("127.0.0.1", options.port), Handler)
    print("stub listening on http://localhost:%d/" % options.port, flush=True)
    httpd.serve_forever()


if __name__ == "__main__":
    main()
