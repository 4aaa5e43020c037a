"""Stand-in for Contentful's Content Delivery API (the home's "pgView" sections and the generic
menu): the space, its locales, content types, entries and assets in the CDA JSON shape that the
Contentful Java SDK requests and parses. Content comes from data/contentful.json, where link fields
name the ids they point to; links are resolved into `includes` down to the requested `include`
depth, and a flash sale's end date is computed from `endsInHours` at the time of the request."""
import datetime

from server import error, load_data, route

DATA = load_data("contentful.json")
ENTRIES = {e["id"]: e for e in DATA["entries"]}
ASSETS = {a["id"]: a for a in DATA["assets"]}


def sys(id_, type_, **extra):
    return dict({"id": id_, "type": type_, "space": {"sys": {"type": "Link", "linkType": "Space",
                                                             "id": DATA["space"]}}}, **extra)


def link(kind, id_):
    return {"sys": {"type": "Link", "linkType": kind, "id": id_}}


def field_kind(type_id, name):
    return DATA["contentTypes"][type_id]["fields"].get(name, "Symbol")


def entry_json(entry):
    fields = {}
    for name, value in entry["fields"].items():
        kind = field_kind(entry["type"], name)
        if name == "endsInHours":
            end = datetime.datetime.now() + datetime.timedelta(hours=value)
            fields["endDate"] = end.strftime("%Y-%m-%dT%H:%M")
        elif kind in ("Entry", "Asset"):
            fields[name] = link(kind, value)
        elif kind in ("Entry[]", "Asset[]"):
            fields[name] = [link(kind[:-2], v) for v in value]
        else:
            fields[name] = value
    return {"sys": sys(entry["id"], "Entry", locale=DATA["locale"],
                       contentType=link("ContentType", entry["type"])), "fields": fields}


def asset_json(asset, host):
    return {"sys": sys(asset["id"], "Asset", locale=DATA["locale"]),
            "fields": {"title": asset["title"], "file": {
                "url": "//%s/contentful/assets/%s" % (host, asset["file"]),
                "fileName": asset["file"], "contentType": asset["mimeType"],
                "details": {"size": 1, "image": {"width": 1, "height": 1}}}}}


def links_of(resource):
    """The (kind, id) pairs that an entry's link fields point to."""
    if resource["sys"]["type"] != "Entry":
        return []
    found = []
    for value in resource["fields"].values():
        for v in (value if isinstance(value, list) else [value]):
            if isinstance(v, dict) and v.get("sys", {}).get("type") == "Link":
                found.append((v["sys"]["linkType"], v["sys"]["id"]))
    return found


def array(items, req, includes=None):
    skip, limit = int(req.arg("skip", 0)), int(req.arg("limit", 100))
    body = {"sys": {"type": "Array"}, "total": len(items), "skip": skip, "limit": limit,
            "items": items[skip:skip + limit]}
    if includes is not None:
        body["includes"] = includes
    return body


def authorized(req, space):
    token = (req.headers.get("Authorization") or "").replace("Bearer ", "")
    if token != DATA["token"]:
        return error(401, "The access token you sent could not be found or is invalid.")
    if space != DATA["space"]:
        return error(404, "The resource could not be found.")
    return None


@route("GET", r"/spaces/([\w-]+)")
def space(req):
    return authorized(req, req.groups[0]) or {
        "sys": {"id": DATA["space"], "type": "Space"}, "name": DATA["spaceName"],
        "locales": [{"code": DATA["locale"], "default": True, "name": "Español (Chile)"}]}


@route("GET", r"/spaces/([\w-]+)/environments/([\w-]+)/(locales|content_types|entries|assets)")
def resources(req):
    denied = authorized(req, req.groups[0])
    if denied:
        return denied
    kind = req.groups[2]
    if kind == "locales":
        return array([{"sys": {"id": "locale-es", "type": "Locale", "version": 1},
                       "code": DATA["locale"], "name": "Español (Chile)", "default": True,
                       "fallbackCode": None}], req)
    if kind == "content_types":
        return array([content_type(id_, ct) for id_, ct in DATA["contentTypes"].items()], req)
    if kind == "assets":
        return array([asset_json(a, req.headers.get("Host")) for a in DATA["assets"]], req)
    wanted = [e for e in DATA["entries"]
              if req.arg("content_type") in (None, e["type"]) and req.arg("sys.id") in (None, e["id"])]
    items = [entry_json(e) for e in wanted]
    depth = min(int(req.arg("include", 1)), 10)
    seen, level, included = {r["sys"]["id"] for r in items}, items, {"Entry": [], "Asset": []}
    for _ in range(depth):
        nxt = []
        for kind_, id_ in {p for r in level for p in links_of(r)}:
            if id_ in seen or (id_ not in ENTRIES and id_ not in ASSETS):
                continue
            seen.add(id_)
            res = entry_json(ENTRIES[id_]) if kind_ == "Entry" else asset_json(ASSETS[id_], req.headers.get("Host"))
            included[kind_].append(res)
            nxt.append(res)
        level = nxt
    return array(items, req, included)


def content_type(id_, ct):
    fields = []
    for name, kind in dict(ct["fields"], name="Symbol").items():
        if name == "endsInHours":
            name, kind = "endDate", "Date"
        if kind in ("Entry", "Asset"):
            fields.append({"id": name, "name": name, "type": "Link", "linkType": kind})
        elif kind in ("Entry[]", "Asset[]"):
            fields.append({"id": name, "name": name, "type": "Array",
                           "items": {"type": "Link", "linkType": kind[:-2]}})
        else:
            fields.append({"id": name, "name": name, "type": kind})
    return {"sys": sys(id_, "ContentType"), "name": ct["name"], "displayField": "name",
            "fields": fields}
