"""Stand-in of the wishlist: each logged customer's items (add, list, delete several by product id);
a guest or an unknown session gets 401. It also gives the catalogue the caller's wishlist flags
(catalog.wishlist_of) for product-summary."""
import itertools

import catalog
from server import route, on_reset, error
from sessions import session_of

WISHLISTS = {}  # customerId -> [item]
_ids = itertools.count(1)


@on_reset
def reset():
    WISHLISTS.clear()


def items_of(req):
    """The caller's wishlist (a list to change in place), or None for a guest."""
    session = session_of(req)
    customer = session and session["customer"]
    return WISHLISTS.setdefault(customer["customerId"], []) if customer else None


catalog.wishlist_of = lambda req: {i["productId"]: i["id"] for i in items_of(req) or []}


@route("GET", r"/customer-service/wishlist")
def wishlist(req):
    items = items_of(req)
    return error(401, "login required") if items is None else items


@route("POST", r"/customer-service/wishlist")
def add(req):
    items, body = items_of(req), req.json or {}
    if items is None:
        return error(401, "login required")
    if not catalog.product(body.get("productId")):
        return error(404, "unknown product")
    item = next((i for i in items if i["productId"] == body["productId"]), None)
    if item is None:
        item = {"id": "w-%d" % next(_ids), "productId": body["productId"]}
        items.append(item)
    item.update({k: body.get(k, d) for k, d in (("priority", 1), ("public", False), ("quantity", 1), ("type", "product"))})
    return item


@route("DELETE", r"/customer-service/wishlist")
def delete(req):
    items, ids = items_of(req), req.args("productsIds[]")
    if items is None:
        return error(401, "login required")
    items[:] = [i for i in items if i["productId"] not in ids]
    return items
